/*
 * Coroutine body that deletes a sensor's archive file under the repository's write lock, first
 * clearing the cache entry when it belongs to that sensor. It returns the delete outcome, true
 * when no file existed, and false after any logged error.
 */
package app.sensor.archive;

import app.logging.AppLogger;

import java.io.File;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteArchiveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArchiveRepo repository;

    public final String sensorName;


    public DeleteArchiveContinuation(ArchiveRepo repository, String sensorName, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.sensorName = sensorName;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteArchiveContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the repository and sensor into a fresh instance bound to the new continuation.
        return new DeleteArchiveContinuation(this.repository, this.sensorName, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String sensorName = this.sensorName;
        ArchiveRepo sensorArchiveRepository = this.repository;
        ResultKt.throwOnFailure(obj);
        boolean result = false;
        try {
            if (sensorArchiveRepository.appContext == null) {
                throw new IllegalStateException("ArchiveRepository3 not initialized. Call initialize(context) before using it.");
            }
            File file = ArchiveRepo.archiveFileFor(sensorArchiveRepository, sensorName);
            ReentrantReadWriteLock rwLock = sensorArchiveRepository.rwLock;
            ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
            int lockCount;
            // Only a thread not already owning the write lock needs its read holds released; each
            // one counted here is relocked in the finally.
            if (rwLock.getWriteHoldCount() == 0) {
                lockCount = rwLock.getReadHoldCount();
            } else {
                lockCount = 0;
            }
            // Read holds have to be released before the write lock can be taken
            for (int i = 0; i < lockCount; i++) {
                readLock.unlock();
            }
            ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
            writeLock.lock();
            boolean deleted;
            try {
                // Cleared before the delete, so even a failed delete leaves no stale cache for
                // this sensor.
                if (Intrinsics.areEqual(sensorArchiveRepository.cachedName, sensorName)) {
                    sensorArchiveRepository.cachedName = null;
                    sensorArchiveRepository.cachedArchive = null;
                }
                // A missing file counts as success, so deleting twice returns true both times.
                deleted = file.exists() ? file.delete() : true;
            } finally {
                for (int i = 0; i < lockCount; i++) {
                    readLock.lock();
                }
                // Relocking reads before dropping the write lock is the allowed downgrade order;
                // reversing it could let a writer in first.
                writeLock.unlock();
            }
            result = deleted;
        } catch (Throwable th) {
            // Missing context and I/O errors end here and leave the result false.
            AppLogger.INSTANCE.error("TFIxStore_SensorArchiveRepo", "SensorArchiveRepo: deleteArchive failed: " + th.getMessage(), th);
        }
        return result;
    }
}
