/*
 * Checks the Parse generator two ways: it runs Parse in a fresh process inside a temporary folder
 * and compares the bean sources it writes with the checked-in ones, then calls Parse.varName
 * directly. Because the generated files must equal the main sources exactly, changing a checked-in
 * bean without changing Parse, or the other way round, makes this test fail.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParseTest {
    /**
     * Relative to the working folder of the Parse process, which is the temporary folder.
     */
    private static final String BEANS = "src/de/mibetix/pos/trust/tse/beans/";

    @Test
    void generatesTheBeanSources(@TempDir Path dir) throws Exception {
        // Parse writes below its working folder, so it runs as a process of its own there
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // The test's own class path lets the child find Parse, and inheritIO shows its output in
        // the test log.
        Process parse = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "Parse").directory(dir.toFile()).inheritIO().start();
        // A nonzero exit code fails the test before any file is read.
        assertEquals(0, parse.waitFor());
        Path beans = dir.resolve(BEANS);
        // outputs written "std::string & x" are outputs like "std::string& x"
        for (String name : new String[] { "TseGetAuthenticatedUserListOutput", "TseGetAuthenticatedUserListResponse",
                "TseGetLogMessageCertificateOutput", "TseGetLogMessageCertificateResponse", "TseGetChallengeInput", "TseStartTransactionInput" }) {
            // Any difference in the text, even whitespace, fails with the bean name as the
            // message.
            assertEquals(Files.readString(Paths.get("src/main/java/de/mibetix/pos/trust/tse/beans", name + ".java")),
                    Files.readString(beans.resolve(name + ".java")), name);
        }
        // The generated input takes a userRole argument.
        assertTrue(Files.readString(beans.resolve("TseGetAuthenticatedUserListInput.java")).contains("Input(String userRole) {"));
        // No input bean is written for this call; its function takes a plain TseInput.
        assertFalse(new File(beans.toFile(), "TseGetLogMessageCertificateInput.java").exists());
        // The function passes the call name, the input and the response class name to its super
        // constructor.
        assertTrue(Files.readString(beans.resolve("TseGetLogMessageCertificateFunction.java"))
                .contains("(TseInput tseInput) {\n        super(\"GetLogMessageCertificate\", tseInput, TseGetLogMessageCertificateResponse.class.getName());"));
    }

    @Test
    void varNameLowersTheFirstLetterOfOtherNames() {
        // As the three cases show, a leading lower-case t before a capital is dropped, so tTrxNo
        // gives trxNo, Admin only loses its capital, and tseInfo stays as it is.
        assertEquals("trxNo", Parse.varName("tTrxNo"));
        assertEquals("admin", Parse.varName("Admin"));
        assertEquals("tseInfo", Parse.varName("tseInfo"));
    }
}
