/*
 * Lists the four transaction kinds a record can carry, and toString renders each as its short file
 * code, such as "1A" for NEW_CLIENT or "T" for TERMINATION.
 */
package com.milavik.cvf.files.risk.chubb;

public enum ChubbTransactionType {
    NEW_CLIENT, NEW_CLIENT_STATE, CHANGE, TERMINATION;


    @Override
    public String toString() {
        switch(this) {
            case NEW_CLIENT:
                return "1A";
            case NEW_CLIENT_STATE:
                return "2A";
            case CHANGE:
                return "E";
            case TERMINATION:
                return "T";
        }
        throw new RuntimeException("Unknown transaction type: " + this);
    }
}
