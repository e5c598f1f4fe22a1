// Stand-in for the unserved SQLCipher library (net.zetetic android-database-sqlcipher): plain, unencrypted SQLite through android.database.sqlite.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
