/*
 * Talks to an Epson TSE over a TCP socket. connect opens the socket with a 500 ms read timeout.
 * transact serializes a TseFunction to JSON with Gson, writing dates as UTC timestamps, wraps it
 * in a length-prefixed frame, and feeds the incoming bytes to a state-machine parser until a full
 * framed JSON response arrives or 10 seconds pass. enableTseAccess and disableTseAccess send fixed
 * byte commands and wait for a short fixed reply through a second parser. Every exchange uses the
 * shared socket field, so connect must succeed first, and close resets that field to null.
 */
package de.mibetix.pos.trust.tse.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.mibetix.pos.trust.tse.beans.TseFunction;
import de.mibetix.pos.trust.tse.beans.TseResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * TSE connection based upon a socket.
 * 
 */
public class EpsonSocketTseConnection extends EpsonTseConnection {

    /**
     * Endpoint that connect opens; it is kept so that a later connect can reopen the same device.
     */
    private String host;
    private int port;
    /**
     * Null before connect and after close; transact, flush, enableTseAccess and disableTseAccess
     * dereference it directly.
     */
    private Socket socket;


    /**
     * Adapter.<br>
     * maps between dates and UTC timestamps of the form "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" in JSON.
     */
    public class GsonUTCDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

        /**
         * SimpleDateFormat is not thread-safe, which is why serialize and deserialize are
         * synchronized on this adapter instance.
         */
        private final DateFormat dateFormat;

        public GsonUTCDateAdapter() {
            // The quoted 'Z' is literal text, so the offset comes only from setTimeZone below;
            // without it, local time would be written with a Z suffix.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.GERMAN);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
            return new JsonPrimitive(dateFormat.format(date));
        }

        @Override
        public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            try {
                // A string that does not match the pattern raises ParseException, which is
                // rethrown as JsonParseException so that it surfaces from gson.fromJson.
                return dateFormat.parse(jsonElement.getAsString());
            } catch (ParseException e) {
                throw new JsonParseException(e);
            }
        }
    }

    /**
     * Serializes outgoing functions in transact and decodes response bodies in JsonResponseParser;
     * the date format and the adapter use the same UTC pattern.
     */
    protected Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").registerTypeAdapter(java.util.Date.class, new GsonUTCDateAdapter()).create();

    /**
     * @param host host of the TSE
     * @param port port of the TSE
     */
    public EpsonSocketTseConnection(String host, int port) {
        super();
        this.host = host;
        this.port = port;
    }

    /**
     * implementierungsspezifisches Verbinden mit der TSE
     * 
     * @throws IOException
     */
    @Override
    public void connect() throws IOException {
        // Closing first means that repeated connect calls do not keep the old socket open; if new
        // Socket throws, the field stays null.
        this.close();
        this.socket = new Socket(this.host, this.port);
        // Reads block for at most 500 ms. This lets transact, enableTseAccess and disableTseAccess
        // check their deadline between reads.
        this.socket.setSoTimeout(500);
    }

    /**
     * implementierungsspezifisches Trennen der Verbindung zur TSE
     * 
     */
    @Override
    public void close() {
        // Errors from closing are ignored, but the field is still set to null, so isConnected then
        // reports false.
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (Exception ex) {
            }
            this.socket = null;
        }
    }

    /**
     * implementierungsspezifische Überprüfung nach der Verbindung zur Tse.<br>
     * 
     */
    @Override
    public boolean isConnected() {
        // testConnection does nothing here and never throws, so the result depends only on whether
        // the socket field is set and connected.
        try {
            this.testConnection();
        } catch (IOException ex) {
            this.close();
        }

        if (this.socket != null) {
            return this.socket.isConnected();
        } else {
            return false;
        }
    }

    @Override
    public void testConnection() throws IOException {
    }

    /**
     * Erzeugt eine Valide Nachricht fuer ANY_COMMAND (EPSON)<br>
     * 
     * / 0x1c 0x28 0x50 pL pH m fn json json json .. \
     * 
     * @param json
     * @throws IOException
     */
    private byte[] composeMessage(String json) throws IOException {
        // Frame layout is 0x1c 0x28 0x50, a little-endian 16-bit length, 0x49 and three zero
        // bytes, then the JSON; e.g. a 10-byte JSON gives len 14 (0x0E 0x00) and a 19-byte frame.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        bout.write(0x1c);
        bout.write(0x28);
        bout.write(0x50);
        // The length counts UTF-8 bytes, not characters; "ä" counts as 2.
        byte[] bjson = json.getBytes("UTF-8");
        int len = bjson.length + 4;
        // Only two length bytes are written, so a body longer than 65531 bytes would wrap.
        bout.write(len & 0xff);
        bout.write((len >> 8) & 0xff);
        bout.write(0x49);
        bout.write(0x00);
        bout.write(0x00);
        bout.write(0x00);
        bout.write(bjson);
        return bout.toByteArray();
    }

    /**
     * Wrapper for a parsed response; the response itself may be null.
     */
    private class JsonResponse {
        /**
         * Lets the parser tell a completed response with a null payload apart from "not complete
         * yet", which it signals by returning null itself.
         */
        private Object response;

        public JsonResponse(Object response) {
            this.response = response;
        }

        public Object getResponse() {
            return this.response;
        }

        public void setResponse(Object response) {
            this.response = response;
        }
    }

    /**
     * state - machine / parser for "ANY_COMMAND" responses (Epson).<br>
     * / 0x53 0x27 m fn pL pH json json json ... \ 
     * 
     */
    private class JsonResponseParser {

        /**
         * 0 waits for 'S', 1 waits for a quote, 2 and 3 skip m and fn, 4 and 5 read the length,
         * and 6 collects the body; the state survives between calls so that a response split over
         * several reads is reassembled.
         */
        private int state = 0;
        private int bytesExpected = 0;
        private ByteArrayOutputStream bresp = new ByteArrayOutputStream();
        private Class<?> responseClass;

        /**
         * Constructor
         */
        public JsonResponseParser(Class<?> responseClass) {
            super();
            this.responseClass = responseClass;
        }

        /**
         * @param buf
         * @param len
         * @return the response once complete, otherwise null
         * @throws IOException
         */
        public JsonResponse parseResponse(byte[] buf, int len) throws IOException {
            ByteArrayInputStream bin = new ByteArrayInputStream(buf, 0, len);
            int ch;
            while (-1 < (ch = bin.read())) {
                System.err.println("State " + this.state + " " + ch + " " + this.bytesExpected);
                switch (this.state) {
                case 0:
                    // Bytes before the header are skipped without error; in state 1 a non-quote
                    // byte keeps the parser in state 1 rather than returning to 0.
                    if ('S' == ch) {
                        this.state = 1;
                    }
                    break;
                case 1:
                    if ('\'' == ch) {
                        this.state = 2;
                    }
                    break;
                case 2:
                    // m
                    this.state = 3;
                    break;
                case 3:
                    // fn
                    this.state = 4;
                    break;
                case 4:
                    // pL
                    this.bytesExpected = ch & 0xff;
                    this.state = 5;
                    break;
                case 5:
                    // pH
                    this.bytesExpected = this.bytesExpected + ((ch & 255) << 8);
                    if (bytesExpected > 0) {
                        this.state = 6;
                    } else {
                        // A zero length completes at once with no payload; any later bytes in this
                        // buffer are dropped.
                        return new JsonResponse(null);
                    }
                    break;
                case 6:
                    // Data
                    this.bresp.write(ch);
                    this.bytesExpected--;
                    if (this.bytesExpected == 0) {
                        if (this.bresp.size() > 0) {
                            String srs = new String(this.bresp.toByteArray(), "UTF-8");
                            System.err.println(srs);
                            // The method returns in the middle of the buffer, so any bytes after
                            // the body in this read are discarded.
                            return new JsonResponse(gson.fromJson(srs, this.responseClass));
                        } else {
                            return new JsonResponse(null);
                        }
                    }
                    break;
                }
            }
            // Null tells transact to keep reading and to pass the next chunk to this same parser.
            return null;
        }
    }

    /**
     * Sends a TSE function and waits for its response.
     * 
     * @param message - function to send.
     * @return the response of the TSE.
     * @throws IOException 
     */
    @Override
    public TseResponse transact(TseFunction message) throws IOException {

        // The deadline is checked only after each read, so the total wait can exceed 10 s by up to
        // one 500 ms read timeout.
        long timeout = System.currentTimeMillis() + 10000;

        OutputStream out = this.socket.getOutputStream();
        InputStream in = this.socket.getInputStream();

        String jsmsg = this.gson.toJson(message);
        System.err.println(jsmsg);

        byte[] msg = this.composeMessage(jsmsg);
        System.err.println("Write...");
        out.write(msg);

        byte[] buf = new byte[8192];
        int bytes = 0;

        try {
            // The response class is loaded by name after the request has already been sent; an
            // unknown name ends the call with an IOException that wraps ClassNotFoundException.
            JsonResponseParser parser = new JsonResponseParser(Class.forName(message.getResponseClassName()));

            do {
                try {
                    bytes = in.read(buf);
                    if (bytes < 0) {
                        throw new IOException("connection closed.");
                    }
                    if (bytes > 0) {
                        System.err.println("Parse " + bytes);
                        JsonResponse jsonResponse = parser.parseResponse(buf, bytes);
                        if (jsonResponse != null) {
                            // 0x06 (ASCII ACK) is written back to the device only after a complete
                            // response has been parsed.
                            out.write(0x6);
                            // The payload may be null; a class that is not a TseResponse fails
                            // here with ClassCastException.
                            return (TseResponse) jsonResponse.getResponse();
                        }
                    }
                } catch (SocketTimeoutException ex) {
                    // The 500 ms socket timeout only means that no data arrived yet; the loop
                    // retries until the deadline.
                    System.err.println(".");
                }
            } while (System.currentTimeMillis() <= timeout);
            throw new IOException("timed out.");
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    /** 
     * cleanup
     */
    @Override
    public void flush() {
        // Discards only the bytes that available() reports as already buffered, without waiting
        // for more; read errors are ignored.
        try {
            InputStream in = this.socket.getInputStream();
            int i = in.available();
            if (i > 0) {
                for (int k = 0; k < i; k++) {
                    in.read();
                }
            }
        } catch (IOException ex) {
        }
    }

    /**
     * state - machine / parser for "TSE-Access Enable" responses (Epson).<br>
     * 
     * 
     */
    private class TseAccessResponseParser {

        /**
         * Expects exactly 0x37, 0x5c, 0x30 and then any fourth byte; unlike JsonResponseParser, a
         * mismatch in the first three bytes throws instead of being skipped.
         */
        private int state = 0;

        /**
         * @param buf
         * @param len
         * @return true once the response is complete, otherwise null
         * @throws IOException
         */
        public Boolean parseResponse(byte[] buf, int len) throws IOException {
            ByteArrayInputStream bin = new ByteArrayInputStream(buf, 0, len);
            int ch;
            while (-1 < (ch = bin.read())) {
                System.err.println("State " + this.state + " " + ch);
                switch (this.state) {
                case 0:
                    if (0x37 == ch) {
                        this.state = 1;
                    } else {
                        throw new IOException("invalid response from device. (" + ch);
                    }
                    break;
                case 1:
                    if (0x5c == ch) {
                        this.state = 2;
                    } else {
                        throw new IOException("invalid response from device. (" + ch);
                    }
                    break;
                case 2:
                    if (0x30 == ch) {
                        this.state = 3;
                    } else {
                        throw new IOException("invalid response from device. (" + ch);
                    }
                    break;
                case 3:
                    this.state = 4;
                    // The fourth byte is not examined, so a complete reply always yields TRUE.
                    return Boolean.TRUE;
                }
            }
            return null;
        }
    }

    /**
     * Byte communication with Tse (Epson).<br>
     * 
     */
    @Override
    public boolean enableTseAccess() throws IOException {

        // The same 10 s deadline and 500 ms retry loop as in transact, but with a fixed 12-byte
        // command instead of a JSON frame.
        long timeout = System.currentTimeMillis() + 10000;

        OutputStream out = this.socket.getOutputStream();
        InputStream in = this.socket.getInputStream();

        // 0x10, 0x14, 0x06, 0x01, 0x03, 0x01, 0x03, 0x14, 0x01, 0x06, 0x02,
        // 0x08
        ByteArrayOutputStream msgOut = new ByteArrayOutputStream();
        msgOut.write(0x10);
        msgOut.write(0x14);
        msgOut.write(0x06);
        msgOut.write(0x01);
        // The fifth byte, 0x03, is the only one that differs from the command in disableTseAccess,
        // which sends 0x01 there.
        msgOut.write(0x03);
        msgOut.write(0x01);
        msgOut.write(0x03);
        msgOut.write(0x14);
        msgOut.write(0x01);
        msgOut.write(0x06);
        msgOut.write(0x02);
        msgOut.write(0x08);
        out.write(msgOut.toByteArray());

        // The reply has four bytes; anything after the fourth byte in the same read is ignored by
        // the parser.
        byte[] buf = new byte[8];
        int bytes = 0;
        TseAccessResponseParser parser = new TseAccessResponseParser();

        do {
            // A read that gets no data within 500 ms is retried until the deadline.
            try {
                bytes = in.read(buf);
                if (bytes < 0) {
                    throw new IOException("connection closed.");
                }
                if (bytes > 0) {
                    System.err.println("Parse " + bytes);
                    Boolean b = parser.parseResponse(buf, bytes);
                    if (b != null) {
                        // Since the parser only returns TRUE or null, this method returns true or
                        // throws.
                        return b.booleanValue();
                    }
                }
            } catch (SocketTimeoutException ex) {
                System.err.println(".");
            }
        } while (System.currentTimeMillis() <= timeout);
        throw new IOException("timed out.");
    }

    /**
     * Byte communication with Tse (Epson).<br>
     * 
     */
    @Override
    public void disableTseAccess() throws IOException {

        // Mirrors enableTseAccess, but the parser result is discarded and any complete four-byte
        // reply counts as success.
        long timeout = System.currentTimeMillis() + 10000;

        OutputStream out = this.socket.getOutputStream();
        InputStream in = this.socket.getInputStream();

        // 0x10, 0x14, 0x06, 0x01, 0x01, 0x01, 0x03, 0x14, 0x01, 0x06, 0x02,
        // 0x08
        ByteArrayOutputStream msgOut = new ByteArrayOutputStream();
        msgOut.write(0x10);
        msgOut.write(0x14);
        msgOut.write(0x06);
        msgOut.write(0x01);
        // 0x01 here against 0x03 in enableTseAccess is the only difference between the two
        // commands.
        msgOut.write(0x01);
        msgOut.write(0x01);
        msgOut.write(0x03);
        msgOut.write(0x14);
        msgOut.write(0x01);
        msgOut.write(0x06);
        msgOut.write(0x02);
        msgOut.write(0x08);
        out.write(msgOut.toByteArray());

        byte[] buf = new byte[8];
        int bytes = 0;
        TseAccessResponseParser parser = new TseAccessResponseParser();

        do {
            try {
                bytes = in.read(buf);
                if (bytes < 0) {
                    throw new IOException("connection closed.");
                }
                if (bytes > 0) {
                    System.err.println("Parse " + bytes);
                    Boolean b = parser.parseResponse(buf, bytes);
                    if (b != null) {
                        return;
                    }
                }
            } catch (SocketTimeoutException ex) {
                System.err.println(".");
            }
        } while (System.currentTimeMillis() <= timeout);
        // Reached when no complete reply arrived within 10 s; the socket stays open, and unread
        // bytes may remain for the next exchange.
        throw new IOException("timed out.");
    }
}
