/*
 * Wraps a bounded batch insert of API events as a Kotlin suspend-style function: invoke() receives
 * the coroutine Continuation and forwards it, with the stored DAO and event list, to the DAO's
 * default insertBounded implementation.
 */
package unnamed;

import chat.bithouse.kachi.report.database.ApiEventDao;
import chat.bithouse.kachi.report.database.ApiEventDao_Impl;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ApiEventBatchInsert implements Function1 {
    public final ApiEventDao_Impl dao;
    public final List events;

    public ApiEventBatchInsert(ApiEventDao_Impl dao, List events) {
        this.dao = dao;
        this.events = events;
    }

    @Override
    public final Object invoke(Object p1) {
        Continuation continuation = (Continuation) p1;
        // The bound is fixed at 50000, and whatever insertBounded returns is handed back unchanged
        // to the coroutine machinery.
        return ApiEventDao.DefaultImpls.insertBounded(this.dao, this.events, 50000,
                (Continuation) continuation);
    }
}
