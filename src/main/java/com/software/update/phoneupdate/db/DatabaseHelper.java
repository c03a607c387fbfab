/*
 * Stores a list of apps in one SQLite table and reads it back as MyAppModel objects. onCreate
 * builds the table, and onUpgrade adds the update-status column to an older table that lacks it.
 * Insert writes a row that keeps the default status 0, while InsertUpdateList writes the model's
 * own status. GetUpdateList then filters on that status, deletePendingUpdate removes status-1 rows
 * for one package, and DeleteAll empties the table. Every public method catches exceptions and
 * reports failure through its return value rather than throwing.
 */
package com.software.update.phoneupdate.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.software.update.phoneupdate.models.MyAppModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on databases created with a lower
	 * version; for example, a version 3 file opened here runs onUpgrade(db, 3, 4).
	 */
	private static final int DATABASE_VERSION = 4;
	
	public static final String DATABASE_NAME = "AppUpdate.db";
	
	public static final String TABLE_APP_LIST = "APPLIST";

	public static final String APPLIST_COLUMN_ID = "Id";
	public static final String APPLIST_COLUMN_AppName = "AppName";
	public static final String APPLIST_COLUMN_AppPackageName = "AppPackageName";
	public static final String APPLIST_COLUMN_AppVersion = "AppVersion";
	public static final String APPLIST_COLUMN_AppUpdateVersion = "AppUpdateVersion";
	public static final String APPLIST_COLUMN_AppInstalledDate = "AppInstalledDate";
	public static final String APPLIST_COLUMN_AppUpdateDate = "AppUpdateDate";
	public static final String APPLIST_COLUMN_AppSourceDir = "AppSourceDir";
	public static final String APPLIST_COLUMN_AppType = "AppType";
	public static final String APPLIST_COLUMN_AppUpdateStatus = "AppUpdateStatus";
	
	public DatabaseHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// The column order here fixes the cursor indexes used in GetUpdateList: Id is 0, and so on
		// through AppType at 8 and AppUpdateStatus at 9. The status is 0 for rows that do not set
		// it.
		String CREATE_APP_LIST_TABLE = "CREATE TABLE " + TABLE_APP_LIST + "("
			+ APPLIST_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL," 
			+ APPLIST_COLUMN_AppName + " TEXT, "
			+ APPLIST_COLUMN_AppPackageName + " TEXT, "
			+ APPLIST_COLUMN_AppSourceDir + " TEXT, "
			+ APPLIST_COLUMN_AppVersion + " TEXT, "
			+ APPLIST_COLUMN_AppUpdateVersion + " TEXT, "
			+ APPLIST_COLUMN_AppInstalledDate + " TEXT, " 
			+ APPLIST_COLUMN_AppUpdateDate + " TEXT, " + APPLIST_COLUMN_AppType + " INTEGER, "
			+ APPLIST_COLUMN_AppUpdateStatus + " INTEGER DEFAULT 0)";

		db.execSQL(CREATE_APP_LIST_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		// Older schemas lack the update status column; it is appended after AppType when missing
		Cursor c = db.rawQuery("SELECT * FROM " + TABLE_APP_LIST + " LIMIT 0", null);
		// The LIMIT 0 query returns no rows but still exposes the column names, so getColumnIndex
		// gives -1 when the column is absent. Existing rows then read 0 from the default.
		if (c.getColumnIndex(APPLIST_COLUMN_AppUpdateStatus) < 0) 
		{
			db.execSQL("ALTER TABLE " + TABLE_APP_LIST + " ADD COLUMN " + APPLIST_COLUMN_AppUpdateStatus + " INTEGER DEFAULT 0");
		}
		c.close();
	}

	/**
	 * Leaves AppUpdateStatus unset, so the new row takes the column default 0. The row id returned
	 * by insert is not checked, so true only means that no exception was thrown.
	 */
	public boolean Insert(MyAppModel appModel)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		try
		{
			ContentValues value = new ContentValues();
			value.put(APPLIST_COLUMN_AppName, appModel.getAppName());
			value.put(APPLIST_COLUMN_AppPackageName, appModel.getAppPackageName());
			value.put(APPLIST_COLUMN_AppSourceDir, appModel.getAppSourceDir());
			value.put(APPLIST_COLUMN_AppVersion, appModel.getAppVersion());
			value.put(APPLIST_COLUMN_AppUpdateVersion, appModel.getNewUpdate());
			value.put(APPLIST_COLUMN_AppInstalledDate, appModel.getAppInstallDate());
			value.put(APPLIST_COLUMN_AppUpdateDate, appModel.getAppUpdateDate());
			value.put(APPLIST_COLUMN_AppType, appModel.getAppType());
			db.insert(TABLE_APP_LIST, null, value);
			db.close();
		} 
		catch (Exception e) 
		{
			db.close();
			return false;
		}
		return true;
	}

	/**
	 * Same as Insert, but it also stores the model's update status, which lets GetUpdateList find
	 * the row under a nonzero status such as the 1 that deletePendingUpdate targets.
	 */
	public boolean InsertUpdateList(MyAppModel appModel)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		try
		{
			ContentValues value = new ContentValues();
			value.put(APPLIST_COLUMN_AppName, appModel.getAppName());
			value.put(APPLIST_COLUMN_AppPackageName, appModel.getAppPackageName());
			value.put(APPLIST_COLUMN_AppSourceDir, appModel.getAppSourceDir());
			value.put(APPLIST_COLUMN_AppVersion, appModel.getAppVersion());
			value.put(APPLIST_COLUMN_AppUpdateVersion, appModel.getNewUpdate());
			value.put(APPLIST_COLUMN_AppInstalledDate, appModel.getAppInstallDate());
			value.put(APPLIST_COLUMN_AppUpdateDate, appModel.getAppUpdateDate());
			value.put(APPLIST_COLUMN_AppType, appModel.getAppType());
			value.put(APPLIST_COLUMN_AppUpdateStatus, appModel.getAppUpdateStatus());
			db.insert(TABLE_APP_LIST, null, value);
			db.close();
		} 
		catch (Exception e) 
		{
			db.close();
			return false;
		}
		return true;
	}

	public List<MyAppModel> GetUpdateList(int UpdateStatus)
	{
		List<MyAppModel> AppModels = new ArrayList<MyAppModel>();
		// UpdateStatus is an int, so concatenating it yields a plain number in the SQL. Rows come
		// back sorted by app name in ascending order.
		String query = "SELECT * FROM " + TABLE_APP_LIST + " WHERE " + APPLIST_COLUMN_AppUpdateStatus + " = " + UpdateStatus + " ORDER BY "+  APPLIST_COLUMN_AppName +" ASC";

		try
		{
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor c = db.rawQuery(query, null);
			if(c.moveToFirst()){
				do{
					MyAppModel appModel = new MyAppModel();
					// Values are read by position and parsed from strings. A null or non-numeric
					// id, date or status makes valueOf throw, and the catch below then returns the
					// rows already added.
					appModel.setId(Integer.valueOf(c.getString(0)));
					appModel.setAppName(c.getString(1));
					appModel.setAppPackageName(c.getString(2));
					appModel.setAppSourceDir(c.getString(3));
					appModel.setAppVersion(c.getString(4));
					appModel.setNewUpdate(c.getString(5));
	                appModel.setAppInstallDate(Long.valueOf(c.getString(6)));
	                appModel.setAppUpdateDate(Long.valueOf(c.getString(7)));
	                appModel.setAppUpdateStatus(Integer.valueOf(c.getString(9)));
	                appModel.setAppType(Integer.valueOf(c.getString(8)));
	                AppModels.add(appModel);
				}while(c.moveToNext());
				
				c.close();
				return AppModels;
			}
			c.close();
		}
		catch (Exception e)
		{

		}
		return AppModels;
	}

	/**
	 * Removes only rows with status 1 for the given package, leaving status-0 rows from Insert
	 * untouched. The package name is bound as a parameter, and the method returns true even when
	 * no row matched.
	 */
	public boolean deletePendingUpdate(String packageName) 
	{
		try{
			SQLiteDatabase db = this.getWritableDatabase();
			String DeleteUpdateList = "Delete from " + TABLE_APP_LIST + " Where  "
					+  APPLIST_COLUMN_AppPackageName + "=?"
					+ " AND " + APPLIST_COLUMN_AppUpdateStatus + "=1";
			db.execSQL(DeleteUpdateList, new Object[]{packageName});
			return true;
		}
		catch(Exception e){
			return false;
		}
	}

	/**
	 * Empties the table but keeps its schema. A plain delete does not reset the AUTOINCREMENT
	 * counter, so new ids continue from the previous highest.
	 */
	public boolean DeleteAll()
	{
		try{
			SQLiteDatabase db = this.getWritableDatabase();
			String DeleteUpdateList = "Delete from " + TABLE_APP_LIST;
			db.execSQL(DeleteUpdateList);
			return true;
		}
		catch(Exception e){
			return false;
		}
	}
}
