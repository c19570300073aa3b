/*
 * Sets up Realm as the app's default database and can copy it to a file. init must run first,
 * because it stores the static context that both configureRealm and exportRealm use. If the
 * migrating configuration fails to open, the exception is logged and a configuration that deletes
 * data on schema mismatch replaces it.
 */
package app.common;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import logging.Logger;

import java.io.File;

public class DatabaseManager {
	/**
	 * Schema version given to Realm; raising it makes Realm run the migration on files written
	 * with a lower version.
	 */
	private static int schemaVersion = 59;
	public static Context context;
	public static String realmName = "";

	public static void init(Context ctx, String dbName) {
		context = ctx;
		realmName = dbName;
		configureRealm();
	}

	// Falls back to a configuration without the migration if the first setup fails.
	private static void configureRealm() {
		try {
			Realm.init(context);
			RealmConfiguration config = new RealmConfiguration.Builder()
					.schemaVersion(schemaVersion)
					.migration(new RealmMigration())
					.build();
			Realm.setDefaultConfiguration(config);
			// Opening an instance here forces the configuration to be checked now, so a migration
			// failure reaches the catch instead of a later caller.
			Realm.getInstance(config);
		} catch (Exception ex) {
			Logger.logException(ex);
			// The fallback discards stored data when a migration is needed rather than migrating
			// it.
			RealmConfiguration config = new RealmConfiguration.Builder()
					.schemaVersion(schemaVersion)
					.deleteRealmIfMigrationNeeded()
					.build();
			Realm.setDefaultConfiguration(config);
			Realm.getInstance(config);
		}
	}

	public File exportRealm() {
		Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());

		// Export database to new location
		File outputDir = context.getExternalCacheDir();
		File outputFile = new File(outputDir, "export.realm");
		// Any earlier export is removed first, because writeCopyTo refuses an existing destination
		// file.
		if (outputFile.exists()) { outputFile.delete(); }

		realm.writeCopyTo(outputFile);
		// This instance was opened only for the copy, so it is closed before returning.
		realm.close();

		return outputFile;
	}
}
