package app.sensor.archive;

import app.logging.AppLogger;

import com.altatra.app.TApp;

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

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine step that removes a sensor's archive file and its cached copy under the write lock.
 */
public final class DeleteArchiveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArchiveRepo repository;

    public final String sensorName;


    public DeleteArchiveContinuation(ArchiveRepo archiveRepository, String str, Continuation continuation) {
        super(2, continuation);
        this.repository = archiveRepository;
        this.sensorName = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((DeleteArchiveContinuation) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteArchiveContinuation(this.repository, this.sensorName, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str3 = this.sensorName;
        ArchiveRepo sensorArchiveRepository = this.repository;
        ResultKt.throwOnFailure(obj);
        boolean z = false;
        try {
            if ((TApp) sensorArchiveRepository.appContext == null) {
                throw new IllegalStateException("ArchiveRepository3 not initialized. Call initialize(context) before using it.");
            }
            File a = ArchiveRepo.archiveFileFor(sensorArchiveRepository, str3);
            ReentrantReadWriteLock rwLock = (ReentrantReadWriteLock) sensorArchiveRepository.rwLock;
            ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
            int b;
            // Read holds cannot be upgraded, so all of this thread's read holds are released and
            // later restored around the write lock.
            if (rwLock.getWriteHoldCount() == 0) {
                b = rwLock.getReadHoldCount();
            } else {
                b = 0;
            }
            // Read holds have to be released before the write lock can be taken
            for (int i = 0; i < b; i++) {
                readLock.unlock();
            }
            ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
            writeLock.lock();
            boolean deleted;
            try {
                // The cache is cleared even if the delete then fails, so stale data is never
                // served.
                if (Intrinsics.areEqual((String) sensorArchiveRepository.cachedName, str3)) {
                    sensorArchiveRepository.cachedName = null;
                    sensorArchiveRepository.cachedArchive = null;
                }
                // A missing file counts as deleted; only a failed delete returns false.
                deleted = a.exists() ? a.delete() : true;
            } finally {
                for (int i2 = 0; i2 < b; i2++) {
                    readLock.lock();
                }
                writeLock.unlock();
            }
            z = deleted;
        } catch (Throwable th) {
            // Errors are logged and reported as false instead of being thrown.
            AppLogger.INSTANCE.error("TFIxStore_SensorArchiveRepo", "SensorArchiveRepo: deleteArchive failed: " + th.getMessage(), th);
        }
        return z;
    }
}
