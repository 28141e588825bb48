/*
 * Command-line entry point that parses options into local settings and then runs up to two phases
 * in one call. Key generation runs when -generatekey is given, followed by streaming encode or
 * decode through UtilCipher, evaluation of a -function expression, or both. Input and output
 * default to standard input and output, and the path "-" selects them explicitly. Function
 * evaluation builds a Scope from the basic functions, the cipher functions and any providers
 * loaded by class name, then copies the resulting stream to the output.
 */
package com.milavik.cvf.commons.byteencoding;

import com.milavik.cvf.commons.arrays.UtilArrays;
import com.milavik.cvf.commons.function.BasicFunctions;
import com.milavik.cvf.commons.function.FunctionCall;
import com.milavik.cvf.commons.function.FunctionsProvider;
import com.milavik.cvf.commons.function.Scope;
import com.milavik.cvf.commons.streams.UtilStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;

public final class Main {

	public static final String VERSION = "1.1.0";
	
	/**
	 * Help and success share exit code 0, and the usage checks after parsing also exit with
	 * EXITCODE_HELP.
	 */
	public static final int EXITCODE_HELP = 0;
	public static final int EXITCODE_SUCCESS = 0;
	public static final int EXITCODE_UNKNOWNARGUMENT = 1;
	public static final int EXITCODE_UNKNOWNOPTION = 2;

	/**
	 * Buffer size handed to UtilCipher.encodeDecode; the function branch copies with its own 2048.
	 */
	private static final int BUFFERSIZE = 4096;
	
	public static void main(String[] args) {

		// Get the command line arguments.
		
		int argc = 0;
		boolean decode = false;
		boolean encode = false;
		String function = null;
		// Stays 0 unless -algorithm is given, in which case UtilCipher.toAlgorithm turns the name
		// into this value; both key generation and encode/decode receive it.
		int algorithm = 0;
		String keyPath = null;
		String inputFilePath = null;
		String outputFilePath = null;
		String keyPrivateFilePath = null;
		String keyPublicFilePath = null;
		// Default size passed to UtilCipher.generateKey when -generatekeysize is absent; the other
		// phases do not use it.
		int generateKeySize = 2048;
	
		// Filled in argument order by -addfunctionsprovider and consulted only when -function is
		// given.
		final Collection<FunctionsProvider> functionsProviderList = new ArrayList<FunctionsProvider>();
		
		// Each option that takes a value advances argc twice, once past the name and once past the
		// value, while plain flags advance it once. Repeating an option keeps its last value,
		// except -addfunctionsprovider, which accumulates.
		while(argc < args.length) {
			switch(args[argc]) {
			case "-addfunctionsprovider":
				argc++;
				try {
					// Loads the class by name and creates it through its no-argument constructor.
					// A missing class, a failing constructor or a class that is not a
					// FunctionsProvider all surface as a RuntimeException that ends the program.
					final Class<?> functionsProviderClass = Class.forName(args[argc]);
					final FunctionsProvider functionsProvider = (FunctionsProvider) functionsProviderClass.newInstance();
					functionsProviderList.add(functionsProvider);
					argc++;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				break;
			case "-algorithm":
				argc++;
				algorithm = UtilCipher.toAlgorithm(args[argc]);
				argc++;
				break;
			case "-decode":
				argc++;
				decode = true;
				break;
			case "-encode":
				argc++;
				encode = true;
				break;
			case "-function":
				argc++;
				function = args[argc];
				argc++;
				break;
			case "-generatekey":
				argc++;
				keyPrivateFilePath = args[argc];
				argc++;
				break;
			case "-generatekeypublic":
				argc++;
				keyPublicFilePath = args[argc];
				argc++;
				break;
			case "-generatekeysize":
				argc++;
				generateKeySize = Integer.parseInt(args[argc]);
				argc++;
				break;
			case "-inputfilepath":
				argc++;
				inputFilePath = args[argc];
				argc++;
				break;
			case "-keypath":
				argc++;
				keyPath = args[argc];
				argc++;
				break;
			case "-h":
			case "-help":
			case "--help":
				printUsage();
				System.exit(Main.EXITCODE_HELP);
				return;
			case "-helprsa":
				printUsageRsa();
				System.exit(Main.EXITCODE_HELP);
				return;
				
			case "-outputfilepath":
				argc++;
				outputFilePath = args[argc];
				argc++;
				break;
				
			// Any unrecognised token, including a stray value, prints the usage and exits with
			// code 1.
			default:
				System.err.println("Unknown argument: "+args[argc]);
				printUsage();
				System.exit(EXITCODE_UNKNOWNARGUMENT);
				break;
			}
		}
		
		// At least one action is required, so -generatekeypublic or -keypath given alone fail this
		// check.
		if (!decode && !encode && keyPrivateFilePath == null && function == null) {
			System.err.println("Use -decode, -encode, -function, -generatekey, or -help.");
			System.exit(Main.EXITCODE_HELP);
		}
		
		if (decode && encode) {
			System.err.println("Cannot use both -decode and -encode at the same time.");
			System.exit(Main.EXITCODE_HELP);
		}

		// Generate a key if specified.
		
		if (keyPrivateFilePath != null) {
			// "-" is mapped to null so the stream below stays System.out; a missing
			// -generatekeypublic also leaves the public key on System.out.
			if ("-".equals(keyPrivateFilePath)) keyPrivateFilePath = null;
			if ("-".equals(keyPublicFilePath)) keyPublicFilePath = null;

			OutputStream keyPrivateOutputStream = System.out;
			OutputStream keyPublicOutputStream = System.out;
			
			try {
				if (keyPrivateFilePath != null) keyPrivateOutputStream = new FileOutputStream(keyPrivateFilePath);
			} catch (Exception e) {
				throw new RuntimeException("Error opening output key file 1 \""+keyPrivateFilePath+"\".", e);
			}

			try {
				if (keyPublicFilePath != null) keyPublicOutputStream = new FileOutputStream(keyPublicFilePath);
			} catch (Exception e) {
				// Closes the private key file that is already open before failing, but only when
				// it is a file and not System.out.
				if (keyPrivateFilePath != null) try {keyPrivateOutputStream.close();} catch (IOException ignored) {}
				throw new RuntimeException("Error opening output key file 2 \""+keyPublicFilePath+"\".", e);
			}

			// With -generatekey priv.der and no -generatekeypublic, the private key goes to
			// priv.der and the public key goes to standard output. With "-" for both options, both
			// keys are written to standard output.
			UtilCipher.generateKey(algorithm, keyPrivateOutputStream, keyPublicOutputStream, generateKeySize);
		}
		
		// Encode, decode or run a function if specified.

		if (decode || encode || function != null) {
			// These defaults apply when a path is absent or "-". The close steps below test the
			// path rather than the stream, so standard input and output are never closed here.
			InputStream inputStream = System.in;
			OutputStream outputStream = System.out;
			
			if ("-".equals(inputFilePath)) inputFilePath = null;
			if ("-".equals(outputFilePath)) outputFilePath = null;

			try {
				if (inputFilePath != null) inputStream = new FileInputStream(inputFilePath);
			} catch (Exception e) {
				throw new RuntimeException("Error opening input file \""+inputFilePath+"\".", e);
			}
			
			try {
				if (outputFilePath != null) outputStream = new FileOutputStream(outputFilePath);
			} catch (Exception e) {
				throw new RuntimeException("Error opening output file \""+outputFilePath+"\".", e);
			}

			final UtilCipher utilCipher = new UtilCipher();
			if (decode || encode) {
				byte[] keyBytes = null;
				// Without -keypath the key bytes stay null and encodeDecode receives null. With
				// -keypath the file is read with UtilCipher.PRIVATEKEY_MAXSIZE passed as the size
				// argument.
				if (keyPath != null) keyBytes = UtilArrays.fileToByteArray(new File(keyPath), UtilCipher.PRIVATEKEY_MAXSIZE);
				// The encode flag sets the direction: true encodes and false decodes, and the
				// earlier check rules out both flags being set.
				utilCipher.encodeDecode(algorithm, encode, inputStream, outputStream, keyBytes, BUFFERSIZE);
				
				try {
					if (inputFilePath != null) inputStream.close();
				} catch (Exception e) {
					throw new RuntimeException("Error closing input file \""+inputFilePath+"\".", e);
				}
				
				try {
					if (outputFilePath != null) outputStream.close();
				} catch (Exception e) {
					throw new RuntimeException("Error closing output file \""+outputFilePath+"\".", e);
				}
			}
			
			// Evaluated after any encode or decode step in the same call.
			if (function != null) {
				final Scope scope = new Scope();
				// Functions are added in this order: the basic functions, the cipher functions,
				// then each provider in command-line order.
				scope.addFunctions(BasicFunctions.FUNCTIONS);
				scope.addFunctions(CipherFunctions.FUNCTIONS);
				for (FunctionsProvider functionsProvider : functionsProviderList) {
					scope.addFunctions(functionsProvider.getFunctions());
				}
				// The raw -function text is handed to FunctionCall together with the scope that
				// supplies the named functions. getValue returns a stream, which the copy below
				// drains to the output.
				final FunctionCall functionCall = new FunctionCall(scope, function);
				final InputStream functionStream = functionCall.getValue();
				UtilStream.copyStream(functionStream, outputStream, true, 2048);
			}
		}	
	}
	
	/**
	 * Prints the general usage; the help options exit with code 0 right after it, and unknown
	 * arguments exit with code 1.
	 */
	private static void printUsage() {
		System.out.println("com.milavik.util.byteencoding.Main v"+VERSION);
		System.out.println("");
		System.out.println("java -cp com.milavik.util.jar com.milavik.util.byteencoding.Main -algorithm base64|hex|plaintext|rsa|sha1|sha256 -decode|-encode [-inputfilepath PATH] [-outputfilepath PATH]");
		System.out.println("java -cp com.milavik.util.jar com.milavik.util.byteencoding.Main -function FUNCTION [-outputfilepath PATH]");
		System.out.println("java -cp com.milavik.util.jar com.milavik.util.byteencoding.Main -algorithm rsa -generatekey PATH [-generatekeypublic PATH] [-generatekeysize INT]");
		System.out.println("");
		System.out.println("Main:");
		System.out.println("   -algorithm                   Specify the algorithm to use:");
		System.out.println("                                  base64, hex, plaintext, rsa, sha1, sha256");
		System.out.println("");
		System.out.println("Encoding and decoding:");
		System.out.println("   -decode                      Decode the data.");
		System.out.println("   -encode                      Encode the data.");
		System.out.println("   -inputfilepath               Specify the path to the input path.  Use - for standard input (the default).");
		System.out.println("   -outputfilepath              Specify the path to the output path.  Use - for standard output (the default).");
		System.out.println("");
		System.out.println("Function:");
		System.out.println("   -addfunctionsprovider        Add functions from the specified functions provider class.");
		System.out.println("   -function                    Specify the function to run.");
		System.out.println("");
		System.out.println("Key generation:");
		System.out.println("   -generatekey                 Specify the path to the private or shared key to generate.");
		System.out.println("   -generatekeypublic           Specify the path to the public key to generate.");
		System.out.println("");
		System.out.println("Help:");
		System.out.println("   -help                        Display this help text.");
		System.out.println("   -helprsa                     Display how to use RSA.");

	}
	
	/**
	 * Prints worked RSA examples: making a DER key pair with openssl or with -generatekey,
	 * encrypting with the public key, decrypting with the private key, and Base64-encoding the
	 * binary results.
	 */
	private static void printUsageRsa() {
		System.out.println("Create a new RSA private and public key pair using openssl:");
		System.out.println("openssl genrsa -out private.pem 2048");
		System.out.println("openssl pkcs8 -topk8 -in private.pem -outform DER -out private.der -nocrypt");
		System.out.println("openssl rsa -in private.pem -pubout -outform DER -out public.der");
		System.out.println("");
		System.out.println("Create a new RSA private and public key pair:");
		System.out.println("java -cp com.milavik.util.jar com.milavik.util.byteencoding.Main -algorithm rsa -generatekey private.der -generatekeypublic public.der -generatekeysize 2048");
		System.out.println("");
		System.out.println("Encrypt and decrypt a password in binary format:");
		System.out.println("echo -n mypassword | java -cp com.milavik.util.jar com.milavik.util.byteencoding.Main -algorithm rsa -encode -keypath public.der -inputfilepath - -outputfilepath password.rsa");
		System.out.println("java -cp com.milavik.util.jar com.milavik.util.byteencoding.Main -algorithm rsa -decode -keypath private.der -inputfilepath password.rsa -outputfilepath -;echo");
		System.out.println("");
		System.out.println("Using base64 encoding:");
		System.out.println("java -cp com.milavik.util.jar com.milavik.util.byteencoding.Main -algorithm base64 -encode -inputfilepath private.der -outputfilepath private.der.base64");
		System.out.println("java -cp com.milavik.util.jar com.milavik.util.byteencoding.Main -algorithm base64 -encode -inputfilepath password.rsa -outputfilepath password.rsa.base64");		
	}

}
