package com.milavik.cvf.jpa;

import com.milavik.cvf.commons.byteencoding.CipherFunctions;
import com.milavik.cvf.commons.database.ConnectionProvider;
import com.milavik.cvf.commons.function.BasicFunctions;
import com.milavik.cvf.commons.function.FunctionCall;
import com.milavik.cvf.commons.function.Scope;
import com.milavik.cvf.commons.text.UtilString;

/**
 * Support methods for decrypting passwords.
 *
 * The password function is evaluated with the basic, cipher and connection
 * password functions available, for example:
 *
 * base64decode(
 *     decipheraes(encoded='...')
 * )
 */
public final class Decrypt
{
    private static final int BUFFER_SIZE = 128;

    /**
     * Builds a fresh scope on each call, so functions registered here never leak into other
     * evaluations. The returned text is read back through a 128 byte buffer.
     */
    public static String decrypt(String passwordFunction) {
        Scope scope = new Scope();
        scope.addFunctions(BasicFunctions.FUNCTIONS);
        scope.addFunctions(CipherFunctions.FUNCTIONS);
        // Both connection password functions are registered, so a password function may nest
        // either one inside the basic and cipher functions.
        scope.addFunction(new ConnectionProvider.FunctionConnectionPasswordEncrypt());
        scope.addFunction(new ConnectionProvider.FunctionConnectionPasswordDecrypt());
        FunctionCall functionCall = new FunctionCall(scope, passwordFunction);
        return UtilString.inputStreamToString(functionCall.getValue(), BUFFER_SIZE);
    }
}
