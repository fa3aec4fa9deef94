/*
 * Abstract Room database that hands out the DAO for shared user records.
 */
package com.raltefen.kaizenlanguages.data.db.user

import androidx.room.RoomDatabase
import app.user.UserDao

abstract class SharedUserDb : RoomDatabase() {
    abstract fun getSharedUserDao(): UserDao
}
