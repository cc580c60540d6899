// Stand-in for the Room database of a customised Tencent VasSonic cache (com.tencent.sonic.sdk.room): the
// entities, DAOs and database class that the in-tree generated SessionDatabase_Impl, SessionDao_Impl and
// ResourceDao_Impl implement.
package com.tencent.sonic.sdk.room

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.RoomDatabase

@Entity
class SessionData(
    @PrimaryKey val sessionId: String,
    val eTag: String?,
    val templateTag: String?,
    val htmlSha1: String?,
    val htmlSize: Long,
    val templateUpdateTime: Long,
    val expiredTime: Long,
    val unAvailableTime: Long,
    val cacheHitCount: Int,
)

@Entity
class ResourceData(
    @PrimaryKey val resourceId: String,
    val resourceSha1: String?,
    val resourceSize: Long,
    val lastUpdateTime: Long,
    val expiredTime: Long,
)

@Dao
interface SessionDao {
    fun insertOrUpdate(session: SessionData)
    fun update(session: SessionData)
    fun delete(session: SessionData)
    fun deleteBySessionId(sessionId: String)
    fun deleteAll()
    fun getSessionById(sessionId: String): SessionData?
    fun getAllSessions(): List<SessionData>
    fun getAllOrderedByCacheHitCount(): List<SessionData>
}

@Dao
interface ResourceDao {
    fun insertOrUpdate(data: ResourceData)
    fun update(data: ResourceData)
    fun delete(data: ResourceData)
    fun deleteByResourceId(resourceId: String)
    fun deleteAll()
    fun getResourceById(resourceId: String): ResourceData?
    fun getAllResources(): List<ResourceData>
    fun getAllOrderedByExpiredTime(): List<ResourceData>
}

@Database(entities = [SessionData::class, ResourceData::class], version = 1)
abstract class SessionDatabase : RoomDatabase() {
    abstract fun sessionDao(): SessionDao
    abstract fun resourceDao(): ResourceDao
}
