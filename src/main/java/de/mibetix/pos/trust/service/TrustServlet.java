/*
 * Answers HTTP requests chosen by the cmd parameter: it signs a Base64url hash with a smart card,
 * reads the card's certificate serial or certificate, returns a fixed failure text, or passes a
 * JSON-described function to the TSE connection inherited from TSEServlet. Every branch that
 * touches hardware runs under one shared lock, so card and TSE access never overlap between
 * requests. Failures inside a branch are only printed, and the reply then carries a preset
 * fallback value instead of an error status. Unknown commands end with HTTP 400.
 */
package de.mibetix.pos.trust.service;

import at.atrust.cashregister.CashRegisterSmartCardFactory;
import at.atrust.cashregister.ICashRegisterSmartCard;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.mibetix.pos.trust.tse.ITseConnection;
import de.mibetix.pos.trust.tse.beans.TseFunction;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.smartcardio.Card;
import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.CardTerminals;
import javax.smartcardio.TerminalFactory;

import org.bouncycastle.cert.X509CertificateHolder;

/**
 * Servlet implementation class TrustServlet
 */
public class TrustServlet extends TSEServlet {
    private static final long serialVersionUID = 1L;

    /**
     * Default constructor.
     */
    public TrustServlet() {
    }

    /**
     * Looks up key under java:comp/env in the container's JNDI context and returns its toString.
     * The default is returned when the environment is not a Context or the entry is null. It is
     * also returned when any naming lookup fails, after the stack trace is printed.
     */
    public String getProperty(String key, String defaultValue) {
        try {
            InitialContext c = new InitialContext();
            Object o = c.lookup("java:comp/env");
            if (!(o instanceof Context)) return defaultValue;
            Object v = ((Context)o).lookup(key);
            if (v == null) return defaultValue;
            return v.toString();
        } catch (NamingException ex) {
                        ex.printStackTrace();
        }
            return defaultValue;
    }


    /**
     * Connects to every terminal that currently holds a card, using any protocol ("*"). A terminal
     * that refuses is skipped, and a failure while listing terminals yields an empty list. Callers
     * must pass the result to disconnect when they are done.
     */
    private List<Card> getAttachedCards() {
        // PC/SC-Bibliothek von macOS; sonst Standard-TerminalFactory
        TerminalFactory terminalFactory;
        try {
            // The property is set before the PC/SC factory is requested, because the provider
            // reads that library path when it loads. If no PC/SC provider exists, the platform
            // default factory is used instead.
            System.setProperty("sun.security.smartcardio.library", "/System/Library/Frameworks/PCSC.framework/Versions/Current/PCSC");
            terminalFactory = TerminalFactory.getInstance("PC/SC", null);
        } catch (NoSuchAlgorithmException e) {
            terminalFactory = TerminalFactory.getDefault();
        }

        CardTerminals cardTerminals = terminalFactory.terminals();
        List<Card> cards = new ArrayList<>(5);
        try {
            List<CardTerminal> cterminals = cardTerminals.list(CardTerminals.State.CARD_INSERTION);
            for (CardTerminal terminal : cterminals) {
                try {
                    Card card = terminal.connect("*");
                    cards.add(card);
                } catch (CardException e) {
                    e.printStackTrace();
                }
            }
        } catch (CardException e) {
            e.printStackTrace();
        }
        return cards;

    }

    /**
     * Releases each card without resetting it. A failure on one card is printed, and the remaining
     * cards are still released.
     */
    private void disconnect(List<Card> cards) {
        for (Card card : cards) {
            try {
                card.disconnect(false);
            } catch (CardException e) {
                e.printStackTrace();
            }
        }
    }

    // Zugriffe auf die Chipkarte werden serialisiert
    private Object signSemaphore = new Object();

    private Gson gson = new Gson();

    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String cmd = request.getParameter("cmd");
        System.err.println("TRUST CMD " + cmd);

        if (cmd != null) {

            if (cmd.equals("sign")) {
                String value = request.getParameter("value");
                if (value != null) {
                    // Malformed Base64url makes decode throw IllegalArgumentException here, before
                    // any response is written and outside the catch blocks below.
                    byte[] hash = Base64.getUrlDecoder().decode(value);

                    response.addHeader("cache-control", "no-cache");
                    response.setContentType("text/plain");
                    PrintWriter w = response.getWriter();

                    // Fallback reply: the fixed failure text as Base64url without padding. It is
                    // replaced only when the card signs successfully.
                    String jwsSignature = Base64.getUrlEncoder().withoutPadding().encodeToString("Sicherheitseinrichtung ausgefallen".getBytes());

                    // Cards are listed inside the lock, so enumeration, signing and disconnect
                    // form one unit per request.
                    synchronized (this.signSemaphore) {
                        List<Card> cards = getAttachedCards();
                        try {

                            // With no card present, get(0) throws; the catch prints it and the
                            // fallback text is sent.
                            Card myCard = cards.get(0);

                            // Signatur sign 256 durchführen
                            ICashRegisterSmartCard cashRegisterSmartCard = CashRegisterSmartCardFactory.createInstance(myCard);

                            // The PIN comes from the card-pin environment entry and is null when
                            // that entry is absent.
                            String cardPIN = getProperty("card-pin", null);

                            byte[] signature = cashRegisterSmartCard.doSignatur(hash, cardPIN);

                            jwsSignature = Base64.getUrlEncoder().withoutPadding().encodeToString(signature);

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            disconnect(cards);
                        }
                    }

                    w.println(jwsSignature);
                    w.flush();
                    return;
                }
            } else if (cmd.equals("tse-transact")) {
                String value = request.getParameter("value");
                if (value != null) {

                    response.addHeader("cache-control", "no-cache");
                    response.setContentType("text/plain");
                    PrintWriter w = response.getWriter();

                    // Sent when parsing, instantiation, connecting or the transaction fails, or
                    // when enableTseAccess returns false.
                    String answer = "{ code: -1 }";

                    synchronized (this.signSemaphore) {
                        try {
                            // {"function":"GetChallenge","input":{"userId":"POS"}} calls TseGetChallengeFunction
                            JsonObject call = JsonParser.parseString(value).getAsJsonObject();
                            // Builds a class name in the TseFunction package from the function
                            // name: "GetChallenge" resolves to TseGetChallengeFunction. An unknown
                            // name throws ClassNotFoundException, which is caught below and leaves
                            // the fallback answer.
                            Class<?> functionClass = Class.forName(TseFunction.class.getPackageName() + ".Tse" + call.get("function").getAsString() + "Function");
                            // Only the first public constructor is used, and its first parameter
                            // type decides which class Gson builds from the input member. Each
                            // function class therefore needs a single public one-argument
                            // constructor.
                            Constructor<?> constructor = functionClass.getConstructors()[0];
                            TseFunction tseFunction = (TseFunction) constructor.newInstance(gson.fromJson(call.get("input"), constructor.getParameterTypes()[0]));

                            // Called inside the lock because the inherited connection is shared by
                            // all requests.
                            ITseConnection c = connectTSE();
                            try {
                                try {
                                    if (c.enableTseAccess()) {
                                        answer = gson.toJson(c.transact(tseFunction));
                                    }
                                } finally {
                                    // Runs even when transact throws. An IOException from
                                    // disabling access also reaches the handler below.
                                    c.disableTseAccess();
                                }
                            } catch (IOException e) {
                                // the next call connects anew
                                disconnectTSE(c);
                                // Rethrown so that the outer catch prints it and the fallback
                                // answer is kept.
                                throw e;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    w.println(answer);
                    w.flush();
                    return;
                }
            } else if (cmd.equals("no-card-sign")) {
                String value = request.getParameter("value");
                if (value != null) {

                    response.addHeader("cache-control", "no-cache");
                    response.setContentType("text/plain");
                    PrintWriter w = response.getWriter();

                    // Uses standard Base64 with padding, so the text is encoded differently from
                    // the fallback in sign.
                    String jwsSignature = Base64.getEncoder().encodeToString("Sicherheitseinrichtung ausgefallen".getBytes());

                    w.println(jwsSignature);
                    w.flush();
                    return;
                }

            } else if (cmd.equals("serial")) {

                response.addHeader("cache-control", "no-cache");
                response.setContentType("text/plain");
                PrintWriter w = response.getWriter();

                // Default taken from the cert-serial environment entry. It is sent when no card is
                // present or reading fails.
                String serial = getProperty("cert-serial", "00000000");

                synchronized (this.signSemaphore) {
                    List<Card> cards = getAttachedCards();
                    try {

                        Card myCard = cards.get(0);

                        ICashRegisterSmartCard cashRegisterSmartCard = CashRegisterSmartCardFactory.createInstance(myCard);

                        String certSerialHex = cashRegisterSmartCard.getCertificateSerialHex();
                        System.out.println("certSerialHex: " + certSerialHex);
                        serial = certSerialHex;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        disconnect(cards);
                    }
                }
                // Either the card's hex string or the default is sent as UTF-8 bytes in standard
                // Base64.
                w.println(Base64.getEncoder().encodeToString(serial.getBytes("UTF-8")));
                w.flush();
                return;

            } else if (cmd.equals("cert")) {

                response.addHeader("cache-control", "no-cache");
                response.setContentType("text/plain");
                PrintWriter w = response.getWriter();

                String signatureCertificateOrPublicKey = "-";

                synchronized (this.signSemaphore) {
                    List<Card> cards = getAttachedCards();
                    try {

                        Card myCard = cards.get(0);

                        ICashRegisterSmartCard cashRegisterSmartCard = CashRegisterSmartCardFactory.createInstance(myCard);

                        X509CertificateHolder cert = cashRegisterSmartCard.getCertificate();

                        // The certificate's encoded bytes in standard Base64. The reply uses
                        // print, so unlike the other commands it ends without a line terminator.
                        signatureCertificateOrPublicKey = Base64.getEncoder().encodeToString(cert.getEncoded());
                        System.out.println("signatureCertificateOrPublicKey: " + signatureCertificateOrPublicKey);

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        disconnect(cards);
                    }
                }

                w.print(signatureCertificateOrPublicKey);
                w.flush();
                return;
            }
        }

        // Reached when cmd is missing or unknown, or when sign, tse-transact or no-card-sign come
        // without a value.
        response.sendError(400);
    }

    /**
     * @see javax.servlet.GenericServlet#destroy()
     */
    public void destroy() {
        log("Trust service down");
        super.destroy();
    }

    /**
     * @see javax.servlet.GenericServlet#init()
     */
    public void init() throws ServletException {
        super.init();
        log("Trust service up");
    }
}
