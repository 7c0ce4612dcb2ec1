package com.alvovik.taskdaily.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of "habit.db". Creates the tables on first open through DaoMaster.OpenHelper.
 */
public class UpdateDaoOpenHelper extends DaoMaster.OpenHelper {

    public UpdateDaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The tables hold only today's reminders, which MainActivity rebuilds from the server on
        // each start, so dropping and re-creating them loses nothing.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
