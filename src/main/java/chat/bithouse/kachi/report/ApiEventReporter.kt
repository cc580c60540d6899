/*
 * Buffers API events in memory, uploads them in batches of up to 100 over Retrofit, and moves them
 * to a Room database when the buffer reaches 1000 or an upload fails. One coroutine reads
 * commandChannel and handles Enqueue, Flush and Tick one at a time, in the order they were sent.
 * After each command, if work remains and no timer is running, a delayed job sends Tick after 5
 * seconds. Tick uploads a batch even when the buffer holds fewer than 100 events. flush() sets a
 * request flag and queues Flush, which saves the whole buffer to the database and then uploads the
 * oldest stored batch.
 */
package chat.bithouse.kachi.report

import androidx.room.Room
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.report.api.ApiEventApi
import chat.bithouse.kachi.report.database.ApiEvent
import chat.bithouse.kachi.report.database.ApiEventDatabase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ApiEventReporter {
    private const val BATCH_SIZE = 100
    private const val PENDING_CACHE_LIMIT = 1000
    private const val REPORT_INTERVAL_MS = 5000L
    private const val DATABASE_NAME = "api_event.db"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Callers send Enqueue here; send suspends once 1000 commands are waiting.
     */
    val commandChannel = Channel<Command>(capacity = 1000)

    /**
     * Read and changed only by the command loop and the helpers it calls, so the list has no lock.
     */
    private val pendingEvents = mutableListOf<ApiEvent>()
    /**
     * Set by flush() and cleared when Flush is handled; while it is set, Enqueue skips batching
     * and Tick skips uploading.
     */
    private val flushRequested = AtomicBoolean(false)
    /**
     * Stops flush() from starting a second Flush send while one is still in progress.
     */
    private val flushing = AtomicBoolean(false)
    /**
     * Cleared when its Tick arrives, so the check after that command can start a new timer.
     */
    private var flushJob: Job? = null
    private var cachedDatabase: ApiEventDatabase? = null

    init {
        scope.launch {
            for (command in commandChannel) {
                try {
                    when (command) {
                        is Command.Enqueue -> {
                            pendingEvents.add(
                                ApiEvent(
                                    0L,
                                    UUID.randomUUID().toString(),
                                    command.exposedAt,
                                    command.code,
                                    command.data.toString()
                                )
                            )
                            // Example: the 100th queued event triggers an upload of 100 events; a
                            // failed upload saves that batch to the database instead.
                            if (!flushRequested.get()) {
                                if (pendingEvents.size >= BATCH_SIZE) {
                                    drainEvents(force = false)
                                }
                                if (pendingEvents.size >= PENDING_CACHE_LIMIT) {
                                    persistPendingEvents()
                                }
                            }
                        }

                        Command.Flush -> {
                            // Reset before the request flag is cleared, so a later flush() can
                            // always queue another Flush.
                            flushing.set(false)
                            flushInBackgroundIfRequested()
                        }

                        Command.Tick -> {
                            flushJob = null
                            if (!flushRequested.get()) {
                                drainEvents(force = true)
                            }
                        }
                    }
                    // Stored events count only after the database has been opened, because
                    // hasPendingWork reads cachedDatabase and never opens it.
                    if (hasPendingWork() && (flushJob == null || !flushJob!!.isActive)) {
                        flushJob = scope.launch {
                            delay(REPORT_INTERVAL_MS)
                            commandChannel.send(Command.Tick)
                        }
                    }
                } catch (error: CancellationException) {
                    // Cancellation is rethrown so the loop ends with the scope; any other error is
                    // dropped and the next command is read.
                    throw error
                } catch (error: Exception) {
                    error.message
                }
            }
        }
    }

    private val database: ApiEventDatabase
        get() = cachedDatabase ?: run {
            val application = BizUtils.app
            // Checks INSTANCE again inside the lock, so two threads cannot both build the
            // database.
            val instance = ApiEventDatabase.INSTANCE ?: synchronized(ApiEventDatabase) {
                ApiEventDatabase.INSTANCE ?: Room.databaseBuilder(
                    application.applicationContext,
                    ApiEventDatabase::class.java,
                    DATABASE_NAME
                ).build().also { ApiEventDatabase.INSTANCE = it }
            }
            instance.also { cachedDatabase = it }
        }

    fun flush() {
        flushRequested.set(true)
        // The flag is already set, so the Flush that is in flight will handle this request too.
        if (!flushing.compareAndSet(false, true)) {
            return
        }
        scope.launch {
            try {
                commandChannel.send(Command.Flush)
            } finally {
                flushing.set(false)
            }
        }
    }

    /** Uploads one batch and returns whether events are still waiting to be reported. */
    private suspend fun drainEvents(force: Boolean): Boolean {
        // The buffer is drained first; stored events are read only when the buffer is empty.
        if (pendingEvents.isNotEmpty()) {
            // Example: 40 buffered events with force false returns true and uploads nothing.
            if (!force && pendingEvents.size < BATCH_SIZE) {
                return true
            }
            val batch = pendingEvents.take(BATCH_SIZE)
            val uploaded = upload(batch)
            if (uploaded) {
                pendingEvents.subList(0, batch.size).clear()
                return pendingEvents.isNotEmpty() || database.eventDao().countEvents() > 0
            }

            // The batch leaves the buffer whether or not the insert succeeds; the result reports
            // whether it was stored.
            val cached = persistEvents(batch)
            pendingEvents.subList(0, batch.size).clear()
            return cached || pendingEvents.isNotEmpty()
        }

        val dao = database.eventDao()
        val batch = dao.getOldestEvents()
        if (batch.isEmpty()) {
            return false
        }
        val uploaded = upload(batch)
        // Stored events are deleted only after their upload succeeds, so a failure leaves them for
        // the next Tick.
        if (!uploaded) {
            return true
        }
        dao.deleteByIds(batch.map { it.id })
        return dao.countEvents() > 0
    }

    private suspend fun flushInBackgroundIfRequested() {
        // compareAndSet makes sure each request is handled by only one Flush.
        if (!flushRequested.compareAndSet(true, false)) {
            return
        }
        persistPendingEvents()
        drainEvents(force = true)
    }

    private suspend fun hasPendingWork(): Boolean {
        return pendingEvents.isNotEmpty() || cachedDatabase?.eventDao()?.countEvents()?.let { it > 0 } == true
    }

    private suspend fun persistEvents(events: List<ApiEvent>): Boolean {
        return runCatching {
            database.eventDao().insertEvents(events)
        }.onFailure {
            it.message
        }.isSuccess
    }

    private suspend fun persistPendingEvents(): Boolean {
        if (pendingEvents.isEmpty()) {
            return false
        }
        // The copy is inserted, so clearing the buffer next does not touch the list that was
        // written.
        val events = pendingEvents.toList()
        val persisted = persistEvents(events)
        pendingEvents.clear()
        return persisted
    }

    /**
     * Sends {"e":[{"id","a","p"}]}; an upload counts as done when the call does not throw.
     */
    private suspend fun upload(events: List<ApiEvent>): Boolean {
        val payload = JsonObject()
        val eventArray = JsonArray()
        events.forEach { event ->
            eventArray.add(JsonObject().apply {
                addProperty("id", event.eventId)
                addProperty("a", event.code)
                addProperty("p", event.data)
            })
        }
        payload.add("e", eventArray)
        return runCatching {
            RetrofitClient.getInstance().retrofit.create(ApiEventApi::class.java).postEvents(payload)
            Unit
        }.onFailure {
            it.message
        }.isSuccess
    }

    sealed interface Command {
        data class Enqueue(
            val code: String,
            val data: JsonObject,
            val exposedAt: Long
        ) : Command

        data object Flush : Command
        data object Tick : Command
    }
}
