/*
 * Checks how EpsonSocketTseConnection frames its calls and reads the answers, by pointing it at a
 * peer that plays a scripted exchange. The peer is a one-connection ServerSocket on the loopback
 * address, and it runs on its own thread. Each test builds its connection through connectTo, which
 * stores the server, peer and connection in fields so that close() can tear them down after every
 * test. The peer's assertions run on the peer's thread, so a test calls peer.get() to make a
 * failed assertion or exception there fail the test. The cases are an answer split over several
 * reads after leading noise, an empty answer, wrong and late access answers, and a peer that never
 * answers.
 */
package de.mibetix.pos.trust.tse.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import de.mibetix.pos.trust.tse.beans.TseGetChallengeFunction;
import de.mibetix.pos.trust.tse.beans.TseGetChallengeInput;
import de.mibetix.pos.trust.tse.beans.TseGetChallengeResponse;

/** The framing rules of EpsonSocketTseConnection, each against a small scripted peer. */
class EpsonSocketTseFramingTest {
    /**
     * A complete answer whose result is EXECUTION_OK. It is shorter than 256 bytes, which the
     * one-byte length written in the first test relies on.
     */
    private static final byte[] JSON = "{\"result\":\"EXECUTION_OK\",\"function\":\"GetChallenge\",\"output\":{\"challenge\":\"abc\"}}"
            .getBytes(StandardCharsets.UTF_8);

    /**
     * The peer's side of one exchange: it reads the client's bytes from in and writes to out. Any
     * exception is wrapped in a RuntimeException, which completes peer exceptionally.
     */
    private interface Script {
        void run(DataInputStream in, OutputStream out) throws Exception;
    }

    /**
     * Set by connectTo and closed by close() after each test, so every test gets its own server
     * and connection.
     */
    private ServerSocket server;
    private CompletableFuture<Void> peer;
    private EpsonSocketTseConnection connection;

    /** Connects to a peer on 127.0.0.1 that plays the script on the accepted connection. */
    private EpsonSocketTseConnection connectTo(Script script) throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        peer = CompletableFuture.runAsync(() -> {
            try (Socket socket = server.accept()) {
                script.run(new DataInputStream(socket.getInputStream()), socket.getOutputStream());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        connection = new EpsonSocketTseConnection("127.0.0.1", server.getLocalPort());
        connection.connect();
        return connection;
    }

    @AfterEach
    void close() throws IOException {
        connection.close();
        server.close();
    }

    /**
     * Reads the 5-byte call header, checks only its first byte, and takes bytes 3 and 4 as a
     * little-endian length. For example, header 1c 28 50 5a 00 gives 0x5a, so 90 bytes follow.
     * Those 90 bytes are four leading bytes and then the JSON.
     */
    private static byte[] readCall(DataInputStream in) throws IOException {
        byte[] head = new byte[5];
        in.readFully(head);
        assertEquals(0x1c, head[0]);
        byte[] message = new byte[(head[3] & 0xff) | (head[4] & 0xff) << 8];
        in.readFully(message);
        return message;
    }

    /**
     * Flushing before the sleep makes the bytes already written reach the client as a separate
     * read, followed by a gap before the rest.
     */
    private static void pause(OutputStream out, long millis) throws Exception {
        out.flush();
        Thread.sleep(millis);
    }

    @Test
    void responseSplitOverReadsAfterNoiseIsAssembledAndAcknowledged() throws Exception {
        EpsonSocketTseConnection c = connectTo((in, out) -> {
            byte[] message = readCall(in);
            // Only the JSON after the four leading bytes is compared. replaceAll drops everything
            // from ,"compress" on, so that field and the closing brace do not count.
            assertEquals("{\"storage\":{\"type\":\"TSE\",\"vendor\":\"TSE1\"},\"function\":\"GetChallenge\",\"input\":{\"userId\":\"POS\"}",
                    new String(message, 4, message.length - 4, StandardCharsets.UTF_8).replaceAll(",\"compress\".*", ""));
            // The three noise bytes come before the 'S' 0x27 start, so the client has to skip
            // them. The pause then splits the header itself across two reads.
            out.write(new byte[] { 0x00, 0x7f, 'x', 'S', 0x27 });
            pause(out, 100);
            // The length goes in the low byte and the high byte is 0x00. The body is then split
            // after 10 bytes by another pause.
            out.write(new byte[] { 0x49, 0x00, (byte) JSON.length, 0x00 });
            out.write(JSON, 0, 10);
            pause(out, 100);
            out.write(JSON, 10, JSON.length - 10);
            out.flush();
            // After a full answer the client has to send 0x06. read() blocks until it does.
            assertEquals(0x06, in.read());
        });
        TseGetChallengeResponse response = (TseGetChallengeResponse) c.transact(new TseGetChallengeFunction(new TseGetChallengeInput("POS")));
        assertEquals("EXECUTION_OK", response.getResult());
        assertEquals("abc", response.getOutput().getChallenge());
        peer.get();
    }

    @Test
    void emptyResponseIsAcknowledgedAndReturnsNull() throws Exception {
        EpsonSocketTseConnection c = connectTo((in, out) -> {
            readCall(in);
            // A length of 00 00 means no JSON follows. The client still has to send 0x06, and
            // transact gives null.
            out.write(new byte[] { 'S', 0x27, 0x49, 0x00, 0x00, 0x00 });
            out.flush();
            assertEquals(0x06, in.read());
        });
        assertNull(c.transact(new TseGetChallengeFunction(new TseGetChallengeInput("POS"))));
        peer.get();
    }

    @Test
    void wrongAccessAnswerRaisesIOException() throws Exception {
        EpsonSocketTseConnection c = connectTo((in, out) -> {
            in.readFully(new byte[12]);
            // This answer differs from the accepted 37 5c 30 00 only in its second byte.
            out.write(new byte[] { 0x37, 0x5d, 0x30, 0x00 });
        });
        assertThrows(IOException.class, c::enableTseAccess);
    }

    @Test
    void lateAccessAnswersAreAccepted() throws Exception {
        EpsonSocketTseConnection c = connectTo((in, out) -> {
            // Enabling sends access byte 0x03 at index 4 and disabling sends 0x01. Each answer is
            // held back 1200 ms, so the client has to keep waiting at least that long.
            for (int access : new int[] { 0x03, 0x01 }) {
                byte[] message = new byte[12];
                in.readFully(message);
                assertEquals(access, message[4]);
                pause(out, 1200);
                out.write(new byte[] { 0x37, 0x5c, 0x30, 0x00 });
            }
        });
        assertTrue(c.enableTseAccess());
        c.disableTseAccess();
        peer.get();
    }

    @Test
    void silentPeerTimesOut() throws Exception {
        // the peer reads the call and keeps the connection open, answering nothing
        EpsonSocketTseConnection c = connectTo((in, out) -> {
            readCall(in);
            // Blocks until the client's socket closes in close(), so the connection stays open and
            // silent for the whole transact.
            in.read();
        });
        IOException e = assertThrows(IOException.class, () -> c.transact(new TseGetChallengeFunction(new TseGetChallengeInput("POS"))));
        // The exact message text is part of what is checked.
        assertEquals("timed out.", e.getMessage());
    }
}
