/*
 * Exercises the socket connection class call by call against a fresh StandInTse for each test,
 * listening on a free local port. Each test connects and enables TSE access first, and afterwards
 * disables access and closes both ends, so no state carries over between tests. Calls go either
 * through typed methods such as getChallenge or through transact with a Function object wrapping
 * an input bean, and the returned TseResponse is cast to the matching response subclass to read
 * its output. Success is judged only by comparing result with EXECUTION_OK.
 */
package de.mibetix.pos.trust.tse.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import de.mibetix.pos.trust.tse.beans.*;
import standin.tse.StandInTse;

/** The TSE calls through EpsonSocketTseConnection against the stand-in TSE on 127.0.0.1. */
class EpsonSocketTseConnectionTest {
    /**
     * The result of a successful call; failures are asserted only as being different from it.
     */
    private static final String OK = "EXECUTION_OK";

    private StandInTse tse;
    private EpsonSocketTseConnection c;

    @BeforeEach
    void connect() throws Exception {
        tse = new StandInTse(0);
        c = new EpsonSocketTseConnection("127.0.0.1", tse.getPort());
        c.connect();
        // Every test relies on access being on before its first call.
        assertTrue(c.enableTseAccess());
    }

    @AfterEach
    void disconnect() throws Exception {
        // Undoes the setup in reverse: access off, connection closed, then the StandInTse.
        c.disableTseAccess();
        c.close();
        tse.close();
    }

    /**
     * Base64 of the SHA-256 digest of the UTF-8 text, standard alphabet with padding; the 32
     * digest bytes become 44 characters.
     */
    private static String hash(String text) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void hostAuthenticatesWithTheHashOfChallengeAndSecretKey() throws Exception {
        String challenge = c.getChallenge(new TseGetChallengeInput("POS")).getOutput().getChallenge();
        // Each request gives a new challenge.
        assertNotEquals(challenge, c.getChallenge(new TseGetChallengeInput("POS")).getOutput().getChallenge());
        // A fresh challenge is fetched, and the hash covers the challenge text followed directly
        // by the key.
        challenge = c.getChallenge(new TseGetChallengeInput("POS")).getOutput().getChallenge();
        assertNotEquals(OK, c.authenticateHost(new TseAuthenticateHostInput("POS", hash(challenge + "WRONGKEY"))).getResult());
        // The right key on the same challenge passes after the wrong one failed, so a failed try
        // does not use up the challenge.
        assertEquals(OK, c.authenticateHost(new TseAuthenticateHostInput("POS", hash(challenge + "SECRETKEY"))).getResult());
        assertEquals(OK, c.deauthenticateHost(new TseDeauthenticateHostInput("POS")).getResult());
    }

    @Test
    void usersLogInWithTheirPinAndOut() throws Exception {
        // Each wrong PIN lowers the remaining retries by one, so the first try leaves 2 and the
        // second 1.
        for (String retries : new String[] { "2", "1" }) {
            // The typed method returns TseResponse, so the cast is needed to read the retry count.
            TseAuthenticateUserForAdminResponse wrong = (TseAuthenticateUserForAdminResponse) c.authenticateUserForAdmin(new TseAuthenticateUserForAdminInput("Admin", "0", ""));
            assertNotEquals(OK, wrong.getResult());
            assertEquals(retries, wrong.getOutput().getRemainingRetries());
        }
        TseAuthenticateUserForAdminResponse right = (TseAuthenticateUserForAdminResponse) c.authenticateUserForAdmin(new TseAuthenticateUserForAdminInput("Admin", "12345", ""));
        assertEquals(OK, right.getResult());
        // A right PIN resets the count to 3.
        assertEquals("3", right.getOutput().getRemainingRetries());
        assertEquals(OK, c.authenticateUserForTimeAdmin(new TseAuthenticateUserForTimeAdminInput("POS", "54321", "")).getResult());
        // Each role lists its logged-in users, the user id for Admin and the client id for
        // TimeAdmin.
        assertEquals("Admin", userList("Admin"));
        assertEquals("POS", userList("TimeAdmin"));
        assertEquals(OK, c.logOutUserForAdmin(new TseLogOutForAdminInput()).getResult());
        assertEquals(OK, c.logOutUserForTimeAdmin(new TseLogOutForTimeAdminInput("POS")).getResult());
        // Both lists must be empty strings; a null list would add the text null and fail.
        assertEquals("", userList("Admin") + userList("TimeAdmin"));

        TseAuthenticateUserForTimeAdminResponse wrongTime = (TseAuthenticateUserForTimeAdminResponse) c.authenticateUserForTimeAdmin(new TseAuthenticateUserForTimeAdminInput("POS", "1", ""));
        // The TimeAdmin counter is separate: after its good login, one wrong PIN leaves 2.
        assertEquals("2", wrongTime.getOutput().getRemainingRetries());
    }

    private String userList(String role) throws Exception {
        // Takes a role, not a user id, and returns the list as one string.
        return ((TseGetAuthenticatedUserListResponse) c.transact(new TseGetAuthenticatedUserListFunction(new TseGetAuthenticatedUserListInput(role)))).getOutput()
                .getAuthenticatedUserList();
    }

    /**
     * Starts a transaction and updates it once with the same data; the update's signature counter
     * must be exactly one above the start's, e.g. 7 then 8. Returns the trxNo and the counter
     * after the update.
     */
    private String[] start(String processData) throws Exception {
        TseStartTransactionOutput o = ((TseStartTransactionResponse) c.transact(new TseStartTransactionFunction(new TseStartTransactionInput("POS", processData, "Kassenbeleg-V1", "")))).getOutput();
        TseUpdateTransactionOutput u = ((TseUpdateTransactionResponse) c.transact(new TseUpdateTransactionFunction(new TseUpdateTransactionInput("POS", o.getTrxNo(), processData, "Kassenbeleg-V1")))).getOutput();
        assertEquals(Integer.parseInt(o.getSignatureCtr()) + 1, Integer.parseInt(u.getSignatureCtr()));
        return new String[] { o.getTrxNo(), u.getSignatureCtr() };
    }

    /**
     * Finishes with fixed process data and an empty additionalData, for the client POS.
     */
    private TseFinishTransactionResponse finish(String trxNo) throws Exception {
        return (TseFinishTransactionResponse) c.transact(new TseFinishTransactionFunction(new TseFinishTransactionInput("POS", trxNo, "data", "Kassenbeleg-V1", "")));
    }

    @Test
    void registeredClientsSignTransactionsAndExportThem() throws Exception {
        assertEquals(OK, c.transact(new TseRegisterClientFunction(new TseRegisterClientInput("POS"))).getResult());
        assertEquals(OK, c.transact(new TseRegisterClientFunction(new TseRegisterClientInput("POS2"))).getResult());
        // Clients are listed joined by a comma, here POS,POS2; a call with no input of its own
        // takes a plain TseInput.
        assertEquals("POS,POS2", ((TseGetRegisteredClientListResponse) c.transact(new TseGetRegisteredClientListFunction(new TseInput()))).getOutput().getRegisteredClientList());

        String[] first = start("first");
        String[] second = start("second");
        // Transaction numbers grow with each start.
        assertTrue(Integer.parseInt(second[0]) > Integer.parseInt(first[0]));
        // Both open transactions are listed, comma joined, first started first.
        assertEquals(first[0] + "," + second[0], ((TseGetStartedTransactionListResponse) c.transact(new TseGetStartedTransactionListFunction(new TseGetStartedTransactionListInput("POS")))).getOutput().getStartedTrList());
        TseFinishTransactionOutput finishedSecond = finish(second[0]).getOutput();
        // Finished in reverse order, so the later finish gets the higher counter: the counter
        // follows signing order, not trxNo.
        TseFinishTransactionOutput finishedFirst = finish(first[0]).getOutput();
        assertTrue(Integer.parseInt(finishedFirst.getSignatureCtr()) > Integer.parseInt(finishedSecond.getSignatureCtr()));
        // No started transactions remain once both are finished.
        assertEquals("", ((TseGetStartedTransactionListResponse) c.transact(new TseGetStartedTransactionListFunction(new TseGetStartedTransactionListInput("POS")))).getOutput().getStartedTrList());
        TseGetLastTransactionResponseOutput last = ((TseGetLastTransactionResponseResponse) c.transact(new TseGetLastTransactionResponseFunction(new TseGetLastTransactionResponseInput("POS")))).getOutput();
        // The last answer is that of the last finish, which is the first transaction.
        assertEquals(first[0], last.getTrxNo());
        assertEquals(finishedFirst.getSignatureCtr(), last.getSignatureCtr());

        // ArchiveExport reports the size; GetExportData is then polled until its status is
        // EXPORT_COMPLETE, and the decoded parts must add up to that many bytes.
        int tarSize = Integer.parseInt(((TseArchiveExportResponse) c.transact(new TseArchiveExportFunction(new TseInput()))).getOutput().getTarSize());
        StringBuilder export = new StringBuilder();
        TseGetExportDataOutput part;
        do {
            part = ((TseGetExportDataResponse) c.transact(new TseGetExportDataFunction(new TseInput()))).getOutput();
            export.append(new String(Base64.getDecoder().decode(part.getExportData()), StandardCharsets.UTF_8));
        } while (!"EXPORT_COMPLETE".equals(part.getExportStatus()));
        assertEquals(tarSize, export.toString().getBytes(StandardCharsets.UTF_8).length);
        // Finalize comes after all parts are read.
        assertEquals(OK, c.transact(new TseFinalizeExportFunction(new TseFinalizeExportInput("true"))).getResult());

        // Runs last, since once locked a start no longer succeeds.
        assertEquals(OK, c.transact(new TseLockTSEFunction(new TseInput())).getResult());
        assertNotEquals(OK, c.transact(new TseStartTransactionFunction(new TseStartTransactionInput("POS", "data", "Kassenbeleg-V1", ""))).getResult());
    }

    @Test
    void timeOutIntervalRoundTrips() throws Exception {
        // Three values set as strings, read back as admin, timeAdmin and export in that order,
        // e.g. 60,120,30.
        assertEquals(OK, c.transact(new TseSetTimeOutIntervalFunction(new TseSetTimeOutIntervalInput("60", "120", "30"))).getResult());
        TseGetTimeOutIntervalOutput o = ((TseGetTimeOutIntervalResponse) c.transact(new TseGetTimeOutIntervalFunction(new TseInput()))).getOutput();
        assertEquals("60,120,30", o.getAdmin() + "," + o.getTimeAdmin() + "," + o.getExport());
    }
}
