/*
 * Names the kinds of Chubb file run; lookupChubbFileCommand matches a command string ignoring case
 * and throws RuntimeException when none matches.
 */
package com.milavik.cvf.files.risk.chubb;

public enum ChubbFileType {
  CHANGE_FILE,
  RENEWAL_FILE,
  RENEWAL_FILE_ADDS_ONLY,
  RECREATE_FILE;

  public static ChubbFileType lookupChubbFileCommand(String command) {
    for (ChubbFileType chubbFileType : values()) {
      if (chubbFileType.toString().equalsIgnoreCase(command)) {
        return chubbFileType;
      }
    }
    throw new RuntimeException(("Unknown command: " + command));
  }

}
