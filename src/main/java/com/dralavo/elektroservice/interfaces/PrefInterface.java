/*
 * Read-only accessor contract for stored user and app settings: session and account fields, backup
 * options and schedule, Drive identifiers and UI flags. Only getters are declared, so nothing in
 * this contract writes values.
 */
package com.dralavo.elektroservice.interfaces;

public interface PrefInterface {

	String sessionCookie();

	String uid();

    String user_photo();

	String messageId();

	int numberMessageId();

	String periodBackup();

	String email();

	String telephone();

	String passwd();

	boolean isAppFirstRunning();

	String name();

	boolean showShowcase();

	String surname();

	boolean askAuth();

	boolean savePasswd();

	String expertId();

	String driveFolderId();

	String driveBackupFileId();

	boolean showProtectedDialog();

	boolean backupCallLog();

	boolean backupSms();

	boolean backupContact();

	boolean isBackupActivated();

	boolean isRegularBackupActivated();

	long lastBackupTime();

	long nextBackupTime();

	long backupInterval();

	int backupTypeInterval();
}
