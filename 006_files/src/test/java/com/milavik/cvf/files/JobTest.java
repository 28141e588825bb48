/*
 * Checks how Job picks its action from command-line properties and how it fails. Each test builds
 * a MockEnvironment and runs a fresh Job against one shared context holding two FileJobRunner
 * beans that record their names, plus a String bean. Standard output and input are swapped per
 * test so printed text can be read and prompts fed, then restored afterwards. A last test builds
 * each job's properties with nothing set and compares the list of missing settings each one
 * reports.
 */
package com.milavik.cvf.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavik.cvf.files.payroll.metlife.eligibility.MetLifeEligibilityProperties;
import com.milavik.cvf.files.payroll.talx.TalxProperties;
import com.milavik.cvf.files.risk.ccmsi.CcmsiProperties;
import com.milavik.cvf.files.risk.nydbl.NyDblProperties;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.BeanNotOfRequiredTypeException;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.support.StaticApplicationContext;
import org.springframework.mock.env.MockEnvironment;

/**
 * Job's choice between --encrypt, --decrypt=PROPERTY and --file_name=BEAN, and its error paths;
 * the required settings each job names when they are missing.
 */
class JobTest {
    /**
     * Names of the job beans that ran, in call order. An empty list proves no file job started.
     */
    private final List<String> ran = new ArrayList<>();
    /**
     * Holds the beans that Job looks up by name. It is rebuilt for each test because JUnit creates
     * a new instance per test method.
     */
    private final StaticApplicationContext context = new StaticApplicationContext();
    /**
     * Collects everything Job prints once setUp redirects System.out into it.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * The real streams are saved at construction so tearDown can restore them, even after a test
     * replaces System.in.
     */
    private final PrintStream systemOut = System.out;
    private final InputStream systemIn = System.in;

    @BeforeEach
    void setUp() {
        // Lambdas cast to FileJobRunner become named beans, so running "first" or "second" just
        // appends that name to ran.
        context.getBeanFactory().registerSingleton("first", (FileJobRunner) () -> ran.add("first"));
        context.getBeanFactory().registerSingleton("second", (FileJobRunner) () -> ran.add("second"));
        // A bean of the wrong type, so looking up a job by this name fails on type rather than on
        // a missing name.
        context.getBeanFactory().registerSingleton("notAJob", "text");
        // Auto-flush is on so printed lines reach the buffer before the assertions read it.
        System.setOut(new PrintStream(out, true));
    }

    @AfterEach
    void tearDown() {
        System.setOut(systemOut);
        System.setIn(systemIn);
    }

    /**
     * Builds a new Job for each call, so runs within one test share only the context and the ran
     * list.
     */
    private void run(MockEnvironment environment) throws Exception {
        new Job(context, environment).run();
    }

    @Test
    void fileNameRunsTheNamedJob() throws Exception {
        // Only the hyphen spelling is given, so it alone picks "second".
        run(new MockEnvironment().withProperty("file-name", "second"));
        // The underscore spelling wins over the hyphen one.
        run(new MockEnvironment().withProperty("file_name", "first").withProperty("file-name", "second"));
        // Both runs land in the same list, in call order.
        assertEquals(List.of("second", "first"), ran);
    }

    @Test
    void fileNameErrors() {
        // With no action property at all, Job stops with this message before any lookup.
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class, () -> run(new MockEnvironment()));
        assertEquals("--file_name is required.", missing.getMessage());
        // Unknown and wrong-type bean names come straight from the context lookup and are not
        // wrapped.
        assertThrows(NoSuchBeanDefinitionException.class, () -> run(new MockEnvironment().withProperty("file_name", "nosuch")));
        assertThrows(BeanNotOfRequiredTypeException.class, () -> run(new MockEnvironment().withProperty("file_name", "notAJob")));
        assertTrue(ran.isEmpty());
    }

    @Test
    void decryptPrintsTheValueOfTheNamedPasswordFunction() throws Exception {
        // Feeds one line to standard input for the expression's standardinputline() call.
        System.setIn(new ByteArrayInputStream("aGVkaQ==\n".getBytes(StandardCharsets.US_ASCII)));
        // Decrypt comes before the file job, which does not run.
        run(new MockEnvironment().withProperty("pw", "base64decode(standardinputline())")
                .withProperty("decrypt", "pw").withProperty("file_name", "first"));
        // The value is printed on the line after the label, and the output ends there.
        assertTrue(out.toString(StandardCharsets.UTF_8).endsWith(String.format("Decrypted value: %nhedi%n")));
        assertTrue(ran.isEmpty());

        // A decrypt that names an unset property fails with this message.
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
                () -> run(new MockEnvironment().withProperty("decrypt", "nosuch.property")));
        assertEquals("You must provide the property in the --decrypt arg.", missing.getMessage());
    }

    @Test
    void encryptComesFirstAndEndsInTheCipherErrorOfThePlaceholderKey() {
        // Supplies the line read after the encrypt prompt.
        System.setIn(new ByteArrayInputStream("secret\n".getBytes(StandardCharsets.US_ASCII)));
        // Encrypt is present with an empty value yet is still chosen ahead of decrypt. The run
        // ends in a RuntimeException.
        RuntimeException cipherError = assertThrows(RuntimeException.class, () -> run(new MockEnvironment().withProperty("encrypt", "")
                .withProperty("decrypt", "pw").withProperty("pw", "base64decode('aGVkaQ==')")));
        // The cause shows the failure came from building the key, after the plain text was read.
        assertTrue(cipherError.getCause() instanceof InvalidKeySpecException);
        // The prompt is printed before the failure, which shows the encrypt path was taken.
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("Type or paste your plain text password below"));
        assertTrue(ran.isEmpty());
    }

    @Test
    void eachJobNamesAllItsMissingSettings() {
        // Ccmsi and MetLife expect the same five settings, so one message serves both.
        String ccmsiAndMetLife = "Missing required args: [output-file-path, effective-date, peo-ids, min-term-date, include-legacy-soi-data]";
        // A properties object with nothing set lists every missing setting at once, in a fixed
        // order, rather than stopping at the first.
        assertEquals(ccmsiAndMetLife, assertThrows(IllegalArgumentException.class, new CcmsiProperties()::checkForRequiredArguments).getMessage());
        assertEquals(ccmsiAndMetLife, assertThrows(IllegalArgumentException.class,
                new MetLifeEligibilityProperties()::checkForRequiredArguments).getMessage());
        assertEquals("Missing required args: [output-file-path, begin-date, end-date, payroll-mailing-number,"
                + " uc-express-account-number, talx-version, file-instance-id, talx-peo-ids]",
                assertThrows(IllegalArgumentException.class, new TalxProperties()::checkForRequiredArguments).getMessage());
        assertEquals("Missing required args: [output-file-path, ny-dbl-version, file-instance-id]",
                assertThrows(IllegalArgumentException.class, new NyDblProperties()::checkForRequiredArguments).getMessage());
    }
}
