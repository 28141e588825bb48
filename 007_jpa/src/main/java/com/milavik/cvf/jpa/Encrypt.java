package com.milavik.cvf.jpa;

import com.milavik.cvf.commons.byteencoding.Main;

/**
 * Support methods for encrypting passwords.
 * 
 * Reads the clear text password from standard input and prints it
 * encrypted and base64 encoded.
 */
public final class Encrypt
{
    public static void encryptPassword() {
        // The function runs inside out: the line read from standard input is encrypted first, then
        // base64 encoded for printing.
        Main.main(new String[] {
                "-addfunctionsprovider",
                "com.milavik.cvf.commons.database.ConnectionFunctionsProvider",
                "-function",
            "base64encode(connectionpasswordencrypt(standardinputline()))"});
        // Two line breaks follow the output so the encoded value stands on a line of its own.
        System.out.println();
        System.out.println();
    }
}
