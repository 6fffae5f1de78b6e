/*
 * Defines the app's Room database, at schema version 2, with tables for IxroTorBaseEntry and
 * IxroTorTimeEntry. Callers get one shared instance through getInstance, which builds it lazily on
 * first use. The builder registers MIGRATION_1_2, so a version 1 file gains the time table on
 * open. Data is read and written through the two DAO accessors.
 */
package com.teldara.basedatabase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.IxroTorBaseDao
import app.database.IxroTorTimeDao
import com.teldara.basedatabase.entry.IxroTorBaseEntry
import com.teldara.basedatabase.entry.IxroTorTimeEntry
import converters.EntranceEntry

/**
 * Raising the version needs a matching Migration added in buildDatabase; otherwise opening an
 * older file throws.
 */
@Database(
    entities = [IxroTorBaseEntry::class, IxroTorTimeEntry::class],
    version = 2,
    exportSchema = true,
)
@TypeConverters(
    value = [EntranceEntry::class]
)
abstract class IxroTorBaseRoomDatabase : RoomDatabase() {
    companion object {
        const val DATABASE_NAME = "ixroTorBase.db"
        /**
         * Volatile lets the unlocked first check in getInstance see an instance written inside the
         * lock.
         */
        @Volatile
        private var instance: IxroTorBaseRoomDatabase? = null

        // Adds the IxroTorTimeEntry table introduced in version 2
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This SQL must match the schema Room derives from IxroTorTimeEntry exactly, or
                // validation fails after migrating.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `IxroTorTimeEntry` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))"
                )
            }
        }

        /**
         * The application context is used so the long-lived singleton does not keep an Activity
         * alive.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext, IxroTorBaseRoomDatabase::class.java,
                DATABASE_NAME
            )
                .addMigrations(MIGRATION_1_2)
                .build()

        fun getInstance(context: Context): IxroTorBaseRoomDatabase =
            instance ?: synchronized(this) {
                // The second check stops a thread that waited on the lock from building a second
                // database.
                instance ?: buildDatabase(context).also { instance = it }
            }
    }

    abstract fun baseEntryDao(): IxroTorBaseDao
    abstract fun timeEntryDao(): IxroTorTimeDao
}
