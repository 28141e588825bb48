/*
 * Runs Main.main in the same process, as the command line would, with System.in and System.out
 * swapped for each run and restored after each test. The tests cover base64, hex, plaintext and
 * SHA digests between files and standard streams, and RSA key generation and use both through
 * options and through -function expressions. They also check that functions from a provider become
 * available only when its class is named with -addfunctionsprovider.
 */
package com.milavik.cvf.commons.byteencoding;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milavik.cvf.commons.function.Function;
import com.milavik.cvf.commons.function.FunctionsProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs Main as the command line does, with standard input and output redirected.
 */
class MainTest {

	/** Adds hexdecode under a name that CipherFunctions.FUNCTIONS does not hold: unhex. */
	public static class UnhexProvider implements FunctionsProvider {
		@Override
		public Function[] getFunctions() {
			// Subclasses hexdecode and changes only the name, so unhex keeps hexdecode's argument
			// check and decoding. The class is public and static with a no-argument constructor so
			// it can be loaded by name.
			return new Function[] {new CipherFunctions.FunctionHexDecode() {
				@Override
				public String getName() {
					return "unhex";
				}
			}};
		}
	}

	/**
	 * Saved before any test redirects the streams, so restoreStandardStreams can put them back.
	 */
	private final InputStream standardInput = System.in;
	private final PrintStream standardOutput = System.out;

	@TempDir
	Path dir;

	@AfterEach
	void restoreStandardStreams() {
		System.setIn(this.standardInput);
		System.setOut(this.standardOutput);
	}

	/** Runs Main with the given standard input and returns what it wrote to standard output. */
	private static byte[] run(String input, String... args) {
		// Input is given as UTF-8 bytes. The PrintStream flushes automatically and the raw bytes
		// are returned, since digest output is not text.
		System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
		final ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setOut(new PrintStream(output, true));
		Main.main(args);
		return output.toByteArray();
	}

	private static String runText(String input, String... args) {
		return new String(run(input, args), StandardCharsets.UTF_8);
	}

	@Test
	void encodesAndDecodesBetweenFilesAndStandardStreams() throws Exception {
		final Path in = Files.write(this.dir.resolve("in.txt"), "hello world".getBytes(StandardCharsets.UTF_8));
		final Path encoded = this.dir.resolve("in.b64");
		// "-" as a path means the standard stream, and leaving a path out also uses it, as the hex
		// runs show.
		run("", "-algorithm", "base64", "-encode", "-inputfilepath", in.toString(), "-outputfilepath", encoded.toString());
		assertEquals("aGVsbG8gd29ybGQ=", Files.readString(encoded));
		assertEquals("hello world", runText("", "-algorithm", "base64", "-decode", "-inputfilepath", encoded.toString(), "-outputfilepath", "-"));
		assertEquals("hello world", runText("aGVsbG8gd29ybGQ=", "-algorithm", "base64", "-decode", "-inputfilepath", "-"));
		assertEquals("616263", runText("abc", "-algorithm", "hex", "-encode"));
		assertEquals("abc", runText("616263", "-algorithm", "hex", "-decode"));
		assertEquals("plain\ntext", runText("plain\ntext", "-algorithm", "plaintext", "-decode"));
		// Digests are written as raw bytes, not hex, so they are compared byte for byte with
		// MessageDigest.
		assertArrayEquals(MessageDigest.getInstance("SHA-1").digest("abc".getBytes()), run("abc", "-algorithm", "sha1", "-encode"));
		assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("abc".getBytes()), run("abc", "-algorithm", "sha256", "-encode"));
	}

	@Test
	void generatesRsaKeysThenEncryptsAndDecryptsWithThem() throws Exception {
		final Path privateKey = this.dir.resolve("private.der");
		final Path publicKey = this.dir.resolve("public.der");
		final Path encrypted = this.dir.resolve("password.rsa");
		run("", "-algorithm", "rsa", "-generatekey", privateKey.toString(), "-generatekeypublic", publicKey.toString(), "-generatekeysize", "1024");
		run("my password", "-algorithm", "rsa", "-encode", "-keypath", publicKey.toString(), "-outputfilepath", encrypted.toString());
		// A 1024-bit key gives a 1024 / 8 = 128 byte ciphertext.
		assertEquals(128, Files.size(encrypted));
		assertEquals("my password", runText("", "-algorithm", "rsa", "-decode", "-keypath", privateKey.toString(), "-inputfilepath", encrypted.toString()));
		// RSA encoding without -keypath fails before anything is written.
		final RuntimeException e = assertThrows(RuntimeException.class, () -> run("x", "-algorithm", "rsa", "-encode"));
		assertEquals("Need to supply a private key to work with RSA.", e.getMessage());

		// RSA through functions, with the keys passed as base64 literals.
		final String publicBase64 = Base64.getEncoder().encodeToString(Files.readAllBytes(publicKey));
		final String privateBase64 = Base64.getEncoder().encodeToString(Files.readAllBytes(privateKey));
		// standardinputline drops the trailing \n, so only "s3cret" is encrypted. The public key
		// is decoded from the base64 literal and given as the second argument.
		final String encryptedBase64 = runText("s3cret\n", "-function", "base64encode(rsaencrypt(standardinputline(), base64decode('"+publicBase64+"')))");
		// key= is only a label. The private key literal may be in double quotes because base64
		// text holds no quote characters.
		assertEquals("s3cret", runText("", "-function", "rsadecrypt(base64decode('"+encryptedBase64+"'), key=base64decode(\""+privateBase64+"\"))"));
	}

	@Test
	void runsFunctionsWithAndWithoutAddedProviders() throws Exception {
		assertEquals("bGluZSBvbmU=", runText("line one\nline two\n", "-function", "base64encode(standardinputline())"));
		final Path output = this.dir.resolve("out.txt");
		// Line breaks and a label may sit inside the argument list. SHA-1 of "abc" is written as
		// lowercase hex to the file.
		run("", "-function", "hexencode(sha1(base64decode(\n  encoded = 'YWJj'\n)))", "-outputfilepath", output.toString());
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Files.readString(output));

		assertEquals("abc", runText("", "-function", "hexdecode('616263')"));
		// unhex is unknown until its provider is added by class name in the next run.
		final RuntimeException unknown = assertThrows(RuntimeException.class, () -> run("", "-function", "unhex('616263')"));
		assertTrue(unknown.getMessage().startsWith("Unknown function \"unhex\""), unknown.getMessage());
		assertEquals("abc", runText("", "-addfunctionsprovider", UnhexProvider.class.getName(), "-function", "unhex('616263')"));
		final RuntimeException count = assertThrows(RuntimeException.class, () -> run("", "-function", "sha256('a', 'b')"));
		// sha256 checks its argument count when the expression is parsed, so nothing is evaluated.
		assertEquals("The function sha256 expects 1 argument.", count.getMessage());
	}

}
