/*
 * Stores four text blobs in one SQLite table, mainTable, as rows with ids 1 to 4, each with a
 * timestamp in seconds since the epoch. The constructor opens the database at schema version 2,
 * which makes SQLiteOpenHelper call onCreate for a new file or onUpgrade for an older one before
 * the handle is kept in a field. Each save and load method then checks that handle's version:
 * version 1 uses a separate table per blob, and later versions use the shared row chosen by id.
 * The readLegacy methods take an explicit handle so onUpgrade can read the old tables before
 * dropping them.
 */
package com.gartevik.candyjuice.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.badlogic.gdx.utils.Json;
import com.gartevik.candyjuice.CandyActivity;

public class CandyDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Handle shared by the save, load and clear methods; when it is null, saves and clears do
	 * nothing and loads return an empty string.
	 */
	private SQLiteDatabase database = null;

	public CandyDatabaseHelper(CandyActivity activity, String dbName) {
        // Version 2 is the schema version SQLiteOpenHelper compares with the stored one to choose
        // onCreate or onUpgrade; null selects the default cursor factory.
        super(activity, dbName, null, 2);
        // getWritableDatabase runs onCreate or onUpgrade as needed before it returns, so this
        // field is still null while those callbacks run.
        database=getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
		// Same three-column layout that onUpgrade builds, so the column index 1 read by the
		// loaders is the data column.
		db.execSQL("CREATE TABLE mainTable(id INTEGER,data TEXT,date INTEGER)");
		// Seeding the rows lets the update calls in the save methods find a row to change from the
		// very first save.
		insertDefaultRows(db);
    }
    
    /**
     * Inserts one row for each id from 1 to 4 with empty data and a shared timestamp; nothing is
     * deleted first, so calling it twice leaves duplicate ids.
     */
    private void insertDefaultRows(SQLiteDatabase db) {
		// Milliseconds divided down to whole seconds, for example 5,999 ms becomes 5.
		long date = System.currentTimeMillis() / 1000L;
		ContentValues candyTable = new ContentValues();
		candyTable.put("id", 1);
		candyTable.put("data", "");
		candyTable.put("date", date);
		db.insert("mainTable", null, candyTable);
		ContentValues paymentTable = new ContentValues();
		paymentTable.put("id", 2);
		paymentTable.put("data", "");
		paymentTable.put("date", date);
		db.insert("mainTable", null, paymentTable);
		ContentValues achievementTable = new ContentValues();
		achievementTable.put("id", 3);
		achievementTable.put("data", "");
		achievementTable.put("date", date);
		db.insert("mainTable", null, achievementTable);
		ContentValues otherInfoTable = new ContentValues();
		otherInfoTable.put("id", 4);
		otherInfoTable.put("data", "");
		otherInfoTable.put("date", date);
		db.insert("mainTable", null, otherInfoTable);
	}
    
    @Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Migration to version 2: the three old tables are read first, because the drops below
		// would lose their contents.
		if (newVersion == 2) {
			String candyData = readLegacyCandyData(db);
			String paymentData = readLegacyPaymentData(db);
			String achievementData = readLegacyAchievementData(db);

			// IF EXISTS lets each drop run when a table is absent; otherInfoTable's old content is
			// not carried over, and its new row starts empty.
			db.execSQL("DROP TABLE IF EXISTS candyTable");
			db.execSQL("DROP TABLE IF EXISTS paymentTable");
			db.execSQL("DROP TABLE IF EXISTS achievementTable");
			db.execSQL("DROP TABLE IF EXISTS otherInfoTable");
			db.execSQL("CREATE TABLE mainTable(id INTEGER,data TEXT,date INTEGER)");

			long date = System.currentTimeMillis() / 1000L;
			ContentValues mainTable = new ContentValues();
			mainTable.put("id", 1);
			mainTable.put("data", candyData);
			mainTable.put("date", date);
			db.insert("mainTable", null, mainTable);
			ContentValues paymentTable = new ContentValues();
			paymentTable.put("id", 2);
			paymentTable.put("data", paymentData);
			paymentTable.put("date", date);
			db.insert("mainTable", null, paymentTable);
			ContentValues achievementTable = new ContentValues();
			achievementTable.put("id", 3);
			achievementTable.put("data", achievementData);
			achievementTable.put("date", date);
			db.insert("mainTable", null, achievementTable);
			ContentValues otherInfoTable = new ContentValues();
			otherInfoTable.put("id", 4);
			otherInfoTable.put("data", "");
			otherInfoTable.put("date", date);
			db.insert("mainTable", null, otherInfoTable);
		} else if (newVersion == 3) {
			// replace payment entries of 6 with 4
			String paymentData = loadPaymentData();
			// Payment data is parsed as a JSON int array; for example [6,2,6] is written back as
			// [4,2,4].
			Json tempJson = new Json();
			// A parse or save error is swallowed, which leaves the stored payment data as it was.
			try {
				int[] paymentDataArr = tempJson.fromJson(int[].class,
						paymentData);
				if (paymentDataArr.length > 0) {
					for (int i = 0; i < paymentDataArr.length; i++) {
						if (paymentDataArr[i] == 6) {
							paymentDataArr[i] = 4;
						}
					}
				}
				savePaymentData(tempJson.toJson(paymentDataArr));
			} catch (Exception e) {

			}
		}
	}
	
	/**
	 * Writes the blob and stamps it with the current time in seconds. On a version-1 database it
	 * updates row id 1 of candyTable; on later versions it updates row id 1 of mainTable.
	 */
	public void saveCandyData(String data) {
		if (database == null) {
			return;
		}
		if (database.getVersion() == 1) {
			ContentValues newValues = new ContentValues();
			newValues.put("data", data);
			newValues.put("date", System.currentTimeMillis() / 1000L);
			database.updateWithOnConflict("candyTable", newValues, "id=?",
					new String[] { "1" }, SQLiteDatabase.CONFLICT_REPLACE);
		} else {
			ContentValues newValues = new ContentValues();
			newValues.put("data", data);
			long currentTimeMillis = System.currentTimeMillis() / 1000L;
			newValues.put("date", currentTimeMillis);
			// An update that matches no row changes nothing; only a thrown exception leads to
			// replacing the row by a delete followed by an insert.
			try {
				database.updateWithOnConflict("mainTable", newValues, "id=?",
						new String[] { "1" }, SQLiteDatabase.CONFLICT_REPLACE);
			} catch (Exception e) {
				// The delete followed by the insert leaves a single row with this id, even if
				// earlier rows had duplicated it.
				database.delete("mainTable", "id=?", new String[] { "1" });
				ContentValues candyTable = new ContentValues();
				candyTable.put("id", 1);
				candyTable.put("data", data);
				candyTable.put("date", currentTimeMillis);
				database.insert("mainTable", null, candyTable);
			}
		}
	}
	
	/**
	 * Same scheme as saveCandyData, for row id 2 of mainTable, or row id 1 of paymentTable on
	 * version 1.
	 */
	public void savePaymentData(String data) {
		if (database == null) {
			return;
		}
		if (database.getVersion() == 1) {
			ContentValues newValues = new ContentValues();
			newValues.put("data", data);
			newValues.put("date", System.currentTimeMillis() / 1000L);
			database.updateWithOnConflict("paymentTable", newValues, "id=?",
					new String[] { "1" }, SQLiteDatabase.CONFLICT_REPLACE);
		} else {
			ContentValues newValues = new ContentValues();
			newValues.put("data", data);
			long currentTimeMillis = System.currentTimeMillis() / 1000L;
			newValues.put("date", currentTimeMillis);
			try {
				database.updateWithOnConflict("mainTable", newValues, "id=?",
						new String[] { "2" }, SQLiteDatabase.CONFLICT_REPLACE);
			} catch (Exception e) {
				database.delete("mainTable", "id=?", new String[] { "2" });
				ContentValues paymentTable = new ContentValues();
				paymentTable.put("id", 2);
				paymentTable.put("data", data);
				paymentTable.put("date", currentTimeMillis);
				database.insert("mainTable", null, paymentTable);
			}
		}
	}
	
	/**
	 * Same scheme as saveCandyData, for row id 3 of mainTable, or row id 1 of achievementTable on
	 * version 1.
	 */
	public void saveAchievementData(String data) {
		if (database == null) {
			return;
		}
		if (database.getVersion() == 1) {
			ContentValues newValues = new ContentValues();
			newValues.put("data", data);
			newValues.put("date", System.currentTimeMillis() / 1000L);
			database.updateWithOnConflict("achievementTable", newValues, "id=?",
					new String[] { "1" }, SQLiteDatabase.CONFLICT_REPLACE);
		} else {
			ContentValues newValues = new ContentValues();
			newValues.put("data", data);
			long currentTimeMillis = System.currentTimeMillis() / 1000L;
			newValues.put("date", currentTimeMillis);
			try {
				database.updateWithOnConflict("mainTable", newValues, "id=?",
						new String[] { "3" },
						SQLiteDatabase.CONFLICT_REPLACE);
			} catch (Exception e) {
				database.delete("mainTable", "id=?", new String[] { "3" });
				ContentValues achievementTable = new ContentValues();
				achievementTable.put("id", 3);
				achievementTable.put("data", data);
				achievementTable.put("date", currentTimeMillis);
				database.insert("mainTable", null, achievementTable);
			}
		}
	}

	/**
	 * Same scheme as saveCandyData, for row id 4 of mainTable, or row id 1 of otherInfoTable on
	 * version 1.
	 */
	public void saveOtherInfoData(String data) {
		if (database == null) {
			return;
		}
		if (database.getVersion() == 1) {
			ContentValues newValues = new ContentValues();
			newValues.put("data", data);
			newValues.put("date", System.currentTimeMillis() / 1000L);
			database.updateWithOnConflict("otherInfoTable", newValues, "id=?",
					new String[] { "1" }, SQLiteDatabase.CONFLICT_REPLACE);
		} else {
			ContentValues newValues = new ContentValues();
			newValues.put("data", data);
			long currentTimeMillis = System.currentTimeMillis() / 1000L;
			newValues.put("date", currentTimeMillis);
			try {
				database.updateWithOnConflict("mainTable", newValues, "id=?",
						new String[] { "4" }, SQLiteDatabase.CONFLICT_REPLACE);
			} catch (Exception e) {
				database.delete("mainTable", "id=?", new String[] { "4" });
				ContentValues otherInfoTable = new ContentValues();
				otherInfoTable.put("id", 4);
				otherInfoTable.put("data", data);
				otherInfoTable.put("date", currentTimeMillis);
				database.insert("mainTable", null, otherInfoTable);
			}
		}
	}
	
	/**
	 * Returns the data column of the last matching row. It returns null when no row matches and an
	 * empty string when there is no database handle.
	 */
	public String loadCandyData() {
        String candyString;
		if(database==null) {
            candyString = "";
        } else {
            Cursor cursor;
            if (database.getVersion() == 1) {
                cursor = database.rawQuery("SELECT  * FROM candyTable", null);
            } else {
                cursor = database.rawQuery(
                        "SELECT  * FROM mainTable WHERE id=?",
                        new String[] { "1" });
            }
            candyString = null;
			// The loop overwrites the result on each row, so when ids are duplicated the last row
			// returned wins.
			if (cursor.moveToFirst()) {
				do {
					candyString = cursor.getString(1);
				} while (cursor.moveToNext());
			}
			cursor.close();
        }

        return candyString;
	}

	/**
	 * Reads candyTable through the given handle whatever the version, so onUpgrade can use it
	 * before the drop; the null and empty-result rules match loadCandyData.
	 */
	public String readLegacyCandyData(SQLiteDatabase db) {
        String candyString;
		if(db==null)  {
            candyString = "";
        } else {
            Cursor cursor;

            cursor = db.rawQuery("SELECT  * FROM candyTable", null);

            candyString = null;
            if (cursor.moveToFirst()) {
                do {
                    candyString = cursor.getString(1);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return candyString;
	}
	
	/**
	 * Same rules as loadCandyData, for row id 2 of mainTable or for paymentTable.
	 */
	public String loadPaymentData() {
        String paymentString;
		if (database == null) {
            paymentString = "";
        } else {
            Cursor cursor;
            if (database.getVersion() == 1) {
                cursor = database.rawQuery("SELECT  * FROM paymentTable", null);
            } else {
                cursor = database.rawQuery(
                        "SELECT  * FROM mainTable WHERE id=?",
                        new String[]{"2"});
            }
            paymentString = null;
            if (cursor.moveToFirst()) {
                do {
                    paymentString = cursor.getString(1);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return paymentString;
	}
	
	/**
	 * Finds the data column by name rather than by index 1; otherwise it works like
	 * readLegacyCandyData.
	 */
	public String readLegacyPaymentData(SQLiteDatabase db) {

        String paymentString;
        if (db == null) {
            paymentString = "";
        } else {
            Cursor cursor;

            cursor = db.rawQuery("SELECT  * FROM paymentTable", null);
            paymentString = null;
            if (cursor.moveToFirst()) {
                do {
                    paymentString = cursor.getString(cursor
                            .getColumnIndex("data"));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return paymentString;
	}
	
	/**
	 * Same rules as loadCandyData, for row id 3 of mainTable or for achievementTable.
	 */
	public String loadAchievementData() {
        String achievementData;
		if (database == null) {
            achievementData = "";
        } else {
            Cursor cursor;
            if (database.getVersion() == 1) {
                cursor = database.rawQuery(
                        "SELECT  * FROM achievementTable", null);
            } else {
                cursor = database.rawQuery(
                        "SELECT  * FROM mainTable WHERE id=?",
                        new String[] { "3" });
            }
            achievementData = null;
            if (cursor.moveToFirst()) {
                do {
                    achievementData = cursor.getString(1);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return achievementData;
	}
	
	/**
	 * Same as readLegacyCandyData, reading achievementTable through the given handle.
	 */
	public String readLegacyAchievementData(SQLiteDatabase db) {
		String achievementData;
		if (db == null) {
			achievementData = "";
		} else {
			Cursor cursor;

			cursor = db.rawQuery("SELECT  * FROM achievementTable", null);

			achievementData = null;
			if (cursor.moveToFirst()) {
				do {
					achievementData = cursor.getString(1);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}

		return achievementData;
	}
	
	/**
	 * Same rules as loadCandyData, for row id 4 of mainTable or for otherInfoTable.
	 */
	public String loadOtherInfoData() {
        String otherInfo;
		if (database == null) {
            otherInfo = "";
        } else {
            Cursor cursor;
            if (database.getVersion() == 1) {
                cursor = database.rawQuery(
                        "SELECT  * FROM otherInfoTable", null);
            } else {
                cursor = database.rawQuery(
                        "SELECT  * FROM mainTable WHERE id=?",
                        new String[]{"4"});
            }
            otherInfo = null;
            if (cursor.moveToFirst()) {
                do {
                    otherInfo = cursor.getString(1);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return otherInfo;
	}
	
	/**
	 * Empties the stored blobs and then reseeds the default rows. On version 1 it empties
	 * candyTable, paymentTable and achievementTable, each inside its own try so one failure does
	 * not stop the others. On later versions it empties mainTable.
	 */
	public void clearAllData() {
		if (database == null) {
			return;
		}
		if (database.getVersion() == 1) {
			try {
				database.execSQL("delete  from candyTable");
			} catch (Exception e) {

			}
			try {
				database.execSQL("delete  from paymentTable");
			} catch (Exception e) {

			}
			try {
				database.execSQL("delete  from achievementTable");
			} catch (Exception e) {

			}
		} else {
			try {
				database.execSQL("delete  from mainTable");
			} catch (Exception e) {

			}
		}
		// Reseeds ids 1 to 4 with empty data, which the loaders then return as an empty string
		// instead of null.
		insertDefaultRows(database);
	}
}
