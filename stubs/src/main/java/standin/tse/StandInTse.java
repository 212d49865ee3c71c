// Stand-in for an Epson TSE (a device) reached by TCP: speaks the framing that
// EpsonSocketTseConnection writes and reads, and keeps one TSE's state in memory while it runs.
// See README.md.
package standin.tse;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.time.Duration;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Listens on 127.0.0.1 at the given port (default 9100), a thread for each connection. Starts with
 * PUK 123456, admin PIN 12345, time-admin PIN 54321 and secret key SECRETKEY.
 */
public class StandInTse implements Closeable {
    static final int EXPORT_PART = 4096;

    private final ServerSocket server;
    private final Set<Socket> connections = ConcurrentHashMap.newKeySet();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final KeyPair keyPair;

    private final Role puk = new Role("123456");
    private final Role admin = new Role("12345");
    private final Role timeAdmin = new Role("54321");
    private String secretKey = "SECRETKEY";
    private final Map<String, String> challenges = new LinkedHashMap<>();
    private final Set<String> hosts = new TreeSet<>();
    private final Set<String> clients = new TreeSet<>();
    /**
     * These intervals are only stored and returned, never applied. Logins here never expire, while
     * a real TSE logs a user out when the interval runs out.
     */
    private final String[] timeOutInterval = { "900", "28800", "100" };
    private Duration clockOffset = Duration.ZERO;
    private boolean locked;
    private boolean disabled;
    private final List<Transaction> transactions = new ArrayList<>();
    private int lastTrxNo;
    /**
     * Only transaction steps raise this counter here. A real TSE also signs system log entries,
     * such as logins and time updates, so its counter and its export also cover those.
     */
    private int signatureCtr;
    private List<Transaction> exported;
    private byte[] export;
    private int exportRead;

    public static void main(String[] args) throws Exception {
        StandInTse tse = new StandInTse(args.length > 0 ? Integer.parseInt(args[0]) : 9100);
        System.err.println("stand-in TSE listening on 127.0.0.1:" + tse.getPort());
    }

    public StandInTse(int port) throws IOException, GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        keyPair = generator.generateKeyPair();
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        new Thread(this::accept, "stand-in TSE").start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Stops listening and drops every connection. */
    @Override
    public void close() throws IOException {
        server.close();
        for (Socket socket : connections) {
            socket.close();
        }
    }

    private void accept() {
        try {
            while (true) {
                Socket socket = server.accept();
                connections.add(socket);
                new Thread(() -> serve(socket)).start();
            }
        } catch (IOException e) {
            // closed
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                int first = in.read();
                if (first < 0) {
                    return;
                }
                if (first == 0x10) {
                    // TSE access: 10 14 06 01, then 03 to enable or 01 to disable, seven more bytes
                    byte[] rest = new byte[11];
                    in.readFully(rest);
                    boolean known = rest[0] == 0x14 && rest[1] == 0x06 && rest[2] == 0x01 && (rest[3] == 0x03 || rest[3] == 0x01);
                    out.write(new byte[] { 0x37, 0x5c, 0x30, (byte) (known ? 0x00 : 0x01) });
                } else if (first == 0x1c && in.read() == 0x28 && in.read() == 0x50) {
                    // a call: pL pH, 49 00 00 00, JSON; pL pH count the four bytes and the JSON
                    int length = in.read() | (in.read() << 8);
                    byte[] message = new byte[length];
                    in.readFully(message);
                    String json = new String(message, 4, length - 4, StandardCharsets.UTF_8);
                    byte[] answer = answer(json).getBytes(StandardCharsets.UTF_8);
                    ByteArrayOutputStream frame = new ByteArrayOutputStream();
                    frame.write(new byte[] { 'S', 0x27, 0x49, 0x00, (byte) answer.length, (byte) (answer.length >> 8) });
                    frame.write(answer);
                    out.write(frame.toByteArray());
                }
                // anything else, such as the client's 0x06 after an answer, is dropped
            }
        } catch (EOFException e) {
            // the client went away mid-message
        } catch (IOException e) {
            // the connection was closed
        } finally {
            connections.remove(socket);
        }
    }

    /** A check that failed: the result word and any output that goes with it. */
    private static class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        final Map<String, String> output;

        Failure(String result, Map<String, String> output) {
            super(result);
            this.output = output;
        }

        Failure(String result) {
            this(result, null);
        }
    }

    /** A PIN or PUK with its retry counter; at 0 it is blocked. */
    private static class Role {
        String secret;
        int retries = 3;
        final Set<String> loggedIn = new TreeSet<>();

        Role(String secret) {
            this.secret = secret;
        }

        Map<String, String> check(String given) throws Failure {
            if (retries == 0) {
                throw new Failure("TSE_ERROR_BLOCKED", Map.of("remainingRetries", "0"));
            }
            if (!secret.equals(given)) {
                retries--;
                throw new Failure("TSE_ERROR_AUTHENTICATION_FAILED", Map.of("remainingRetries", Integer.toString(retries)));
            }
            retries = 3;
            return Map.of("remainingRetries", "3");
        }

        void set(String secret) {
            this.secret = secret;
            this.retries = 3;
        }
    }

    private static class Transaction {
        final int trxNo;
        final String clientId;
        boolean finished;
        int signatureCtr;
        Instant logTime;
        final StringBuilder log = new StringBuilder();

        Transaction(int trxNo, String clientId) {
            this.trxNo = trxNo;
            this.clientId = clientId;
        }
    }

    synchronized String answer(String json) {
        String function = null;
        JsonObject response = new JsonObject();
        try {
            JsonObject request;
            try {
                request = JsonParser.parseString(json).getAsJsonObject();
                function = request.get("function").getAsString();
            } catch (RuntimeException e) {
                throw new Failure("TSE_ERROR_JSON");
            }
            JsonObject input = request.has("input") ? request.getAsJsonObject("input") : new JsonObject();
            Map<String, String> output = call(function, name -> {
                JsonElement value = input.get(name);
                return value == null || value.isJsonNull() ? null : value.getAsString();
            });
            response.addProperty("result", "EXECUTION_OK");
            if (output != null) {
                response.add("output", gson.toJsonTree(output));
            }
        } catch (Failure f) {
            response.addProperty("result", f.getMessage());
            if (f.output != null) {
                response.add("output", gson.toJsonTree(f.output));
            }
        } catch (RuntimeException e) {
            // a value that is missing or of the wrong kind
            response.addProperty("result", "TSE_ERROR_PARAMETER");
        }
        response.addProperty("function", function);
        return gson.toJson(response);
    }

    private interface Input {
        String get(String name);
    }

    /**
     * No function checks hosts or any loggedIn set. So Setup, RegisterClient, lock, transactions
     * and exports all run for any caller, while a real TSE refuses them until the host and the
     * matching role have authenticated.
     */
    private Map<String, String> call(String function, Input in) throws Failure {
        if (disabled) {
            throw new Failure("TSE_ERROR_SE_DISABLED");
        }
        switch (function) {
        case "GetChallenge": {
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            String challenge = Base64.getEncoder().encodeToString(bytes);
            challenges.put(in.get("userId"), challenge);
            return Map.of("challenge", challenge);
        }
        case "AuthenticateHost": {
            String challenge = challenges.get(in.get("userId"));
            if (challenge == null || !base64(sha256((challenge + secretKey).getBytes(StandardCharsets.UTF_8))).equals(in.get("hash"))) {
                throw new Failure("TSE_ERROR_AUTHENTICATION_FAILED");
            }
            hosts.add(in.get("userId"));
            return null;
        }
        case "DeauthenticateHost":
            hosts.remove(in.get("userId"));
            return null;
        case "RegisterSecretKey":
            secretKey = in.get("newSecretKey");
            return null;
        case "Setup":
            puk.set(in.get("puk"));
            admin.set(in.get("admPin"));
            timeAdmin.set(in.get("timeAdmPin"));
            return null;
        case "AuthenticateUserForAdmin":
            return logIn(admin, in.get("pin"), in.get("userId"));
        case "AuthenticateUserForTimeAdmin":
            return logIn(timeAdmin, in.get("pin"), in.get("clientId"));
        case "LogOutForAdmin":
            // The userId argument is ignored here, and every logged-in admin is dropped. A real
            // TSE logs out only the user named.
            admin.loggedIn.clear();
            return null;
        case "LogOutForTimeAdmin":
            timeAdmin.loggedIn.remove(in.get("clientId"));
            return null;
        case "UnblockUserForAdmin":
            puk.check(in.get("puk"));
            admin.set(in.get("newPin"));
            return null;
        case "UnblockUserForTimeAdmin":
            puk.check(in.get("puk"));
            timeAdmin.set(in.get("pin"));
            return null;
        case "ChangePinForAdmin":
            return change(admin, in.get("oldPin"), in.get("newPin"));
        case "ChangePinForTimeAdmin":
            return change(timeAdmin, in.get("oldPin"), in.get("newPin"));
        case "ChangePuk":
            return change(puk, in.get("oldPuk"), in.get("newPuk"));
        case "GetAuthenticatedUserList": {
            String role = in.get("userRole");
            Role r = "Admin".equalsIgnoreCase(role) ? admin : "TimeAdmin".equalsIgnoreCase(role) ? timeAdmin : null;
            if (r == null) {
                throw new Failure("TSE_ERROR_UNKNOWN_ROLE");
            }
            return Map.of("authenticatedUserList", String.join(",", r.loggedIn));
        }
        case "RegisterClient":
            clients.add(in.get("newClientId"));
            return null;
        case "DeregisterClient":
            clients.remove(in.get("clientId"));
            return null;
        case "GetRegisteredClientList":
            return Map.of("registeredClientList", String.join(",", clients));
        case "UpdateTimeForFirst":
        case "UpdateTime":
            try {
                clockOffset = Duration.between(Instant.now(), Instant.parse(in.get("newTime")));
            } catch (DateTimeParseException e) {
                throw new Failure("TSE_ERROR_TIME_FORMAT");
            }
            return null;
        case "SetTimeOutInterval":
            timeOutInterval[0] = in.get("admin");
            timeOutInterval[1] = in.get("timeAdmin");
            timeOutInterval[2] = in.get("export");
            return null;
        case "GetTimeOutInterval":
            return Map.of("admin", timeOutInterval[0], "timeAdmin", timeOutInterval[1], "export", timeOutInterval[2]);
        case "LockTSE":
            locked = true;
            return null;
        case "UnlockTSE":
            locked = false;
            return null;
        case "DisableSecureElement":
            disabled = true;
            return null;
        case "StartTransaction": {
            unlocked();
            if (!clients.contains(in.get("clientId"))) {
                throw new Failure("TSE_ERROR_CLIENT_NOT_REGISTERED");
            }
            Transaction trx = new Transaction(++lastTrxNo, in.get("clientId"));
            transactions.add(trx);
            Map<String, String> output = new LinkedHashMap<>(Map.of("trxNo", Integer.toString(trx.trxNo), "serialNo", base64(sha256(keyPair.getPublic().getEncoded()))));
            output.putAll(log(trx, function, in));
            return output;
        }
        case "UpdateTransaction":
        case "FinishTransaction": {
            unlocked();
            Transaction trx = started(in.get("clientId"), in.get("trxNo"));
            trx.finished = function.equals("FinishTransaction");
            return log(trx, function, in);
        }
        case "GetStartedTransactionList":
            return Map.of("startedTrList", transactions.stream().filter(t -> !t.finished && t.clientId.equals(in.get("clientId")))
                    .map(t -> Integer.toString(t.trxNo)).collect(Collectors.joining(",")));
        case "GetLastTransactionResponse": {
            Transaction last = null;
            for (Transaction t : transactions) {
                if (t.finished && t.clientId.equals(in.get("clientId")) && (last == null || t.signatureCtr > last.signatureCtr)) {
                    last = t;
                }
            }
            if (last == null) {
                throw new Failure("TSE_ERROR_NO_TRANSACTION");
            }
            return Map.of("trxNo", Integer.toString(last.trxNo), "logTime", last.logTime.toString(), "signatureCtr", Integer.toString(last.signatureCtr));
        }
        case "GetStorageInfo":
            return Map.of("tseInfo", "transactions=" + transactions.size() + ", startedTransactions=" + transactions.stream().filter(t -> !t.finished).count()
                    + ", signatures=" + signatureCtr + ", registeredClients=" + clients.size());
        case "GetLogMessageCertificate":
            return Map.of("logMsgCertificate", base64(keyPair.getPublic().getEncoded()));
        case "ExportFilteredByTransactionNumber": {
            int trxNo = number(in.get("trxNo"));
            return select(t -> t.finished && t.trxNo == trxNo);
        }
        case "ExportFilteredByTransactionNumberInterval": {
            int start = number(in.get("startTrxNo"));
            int end = number(in.get("endTrxNo"));
            return select(t -> t.finished && t.trxNo >= start && t.trxNo <= end);
        }
        case "ExportFilteredByPeriodOfTime":
            try {
                Instant start = Instant.parse(in.get("startDateTime"));
                Instant end = Instant.parse(in.get("endDateTime"));
                return select(t -> t.finished && !t.logTime.isBefore(start) && !t.logTime.isAfter(end));
            } catch (DateTimeParseException e) {
                throw new Failure("TSE_ERROR_TIME_FORMAT");
            }
        // A real TSE exports a TAR archive of signed log messages and certificates. Here the
        // export is the selected transactions' log lines joined as UTF-8 text, so tarSize is that
        // text's byte count and nothing that unpacks TAR can read it.
        case "ArchiveExport":
            select(t -> true);
            return Map.of("tarSize", Integer.toString(export.length));
        case "GetExportData": {
            exporting();
            int end = Math.min(export.length, exportRead + EXPORT_PART);
            String part = base64(Arrays.copyOfRange(export, exportRead, end));
            exportRead = end;
            return Map.of("exportData", part, "exportStatus", end < export.length ? "EXPORT_INCOMPLETE" : "EXPORT_COMPLETE");
        }
        case "FinalizeExport":
            exporting();
            if ("true".equals(in.get("deleteData"))) {
                transactions.removeAll(exported);
            }
            export = null;
            return null;
        case "CancelExport":
            exporting();
            export = null;
            return null;
        default:
            throw new Failure("TSE_ERROR_UNKNOWN_FUNCTION");
        }
    }

    private static Map<String, String> logIn(Role role, String pin, String user) throws Failure {
        Map<String, String> output = role.check(pin);
        role.loggedIn.add(user);
        return output;
    }

    private static Map<String, String> change(Role role, String old, String changed) throws Failure {
        Map<String, String> output = role.check(old);
        role.secret = changed;
        return output;
    }

    private void unlocked() throws Failure {
        if (locked) {
            throw new Failure("TSE_ERROR_TSE_LOCKED");
        }
    }

    private Transaction started(String clientId, String trxNo) throws Failure {
        int no = number(trxNo);
        for (Transaction t : transactions) {
            if (t.trxNo == no && t.clientId.equals(clientId) && !t.finished) {
                return t;
            }
        }
        throw new Failure("TSE_ERROR_TRANSACTION_NOT_STARTED");
    }

    /** Signs one step of a transaction, writes it to the transaction's log and answers its data. */
    private Map<String, String> log(Transaction trx, String operation, Input in) throws Failure {
        Instant now = Instant.now().plus(clockOffset).truncatedTo(ChronoUnit.SECONDS);
        String data = String.join(";", Integer.toString(trx.trxNo), trx.clientId, Integer.toString(++signatureCtr), now.toString(), operation,
                String.valueOf(in.get("processType")), String.valueOf(in.get("processData")));
        try {
            Signature signer = Signature.getInstance("SHA256withECDSA");
            signer.initSign(keyPair.getPrivate());
            signer.update(data.getBytes(StandardCharsets.UTF_8));
            String signature = base64(signer.sign());
            trx.log.append(data).append(';').append(signature).append('\n');
            trx.logTime = now;
            trx.signatureCtr = signatureCtr;
            return Map.of("logTime", now.toString(), "signatureCtr", Integer.toString(signatureCtr), "signature", signature);
        } catch (GeneralSecurityException e) {
            throw new Failure("TSE_ERROR_SIGNATURE");
        }
    }

    /** Starts an export of the selected transactions: their logs as plain text. */
    private Map<String, String> select(Predicate<Transaction> filter) {
        exported = transactions.stream().filter(filter).collect(Collectors.toList());
        export = exported.stream().map(t -> t.log.toString()).collect(Collectors.joining()).getBytes(StandardCharsets.UTF_8);
        exportRead = 0;
        return null;
    }

    private void exporting() throws Failure {
        if (export == null) {
            throw new Failure("TSE_ERROR_NO_EXPORT");
        }
    }

    private static int number(String value) throws Failure {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Failure("TSE_ERROR_PARAMETER");
        }
    }

    private static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
