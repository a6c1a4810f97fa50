package app.sensor.archive;

import H7.j_2;

import P7.l_2;

import app.logging.Logger;

import com.altatra.app.TApp;

import i9.A_2;

import java.io.File;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that removes a sensor's archive file and its cached copy under the write lock.
 */
public final class DeleteArchiveContinuation extends j_2 implements Function2 {
    public final ArchiveRepo repository;

    public final String sensorName;


    public DeleteArchiveContinuation(ArchiveRepo archiveRepository, String str, F7.c_2 continuation) {
        super(2, continuation);
        this.repository = archiveRepository;
        this.sensorName = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A_2 coroutineScope = (A_2) obj;
        return ((DeleteArchiveContinuation) k((F7.c_2) obj2, coroutineScope)).m(Unit.INSTANCE);
    }

    @Override
    public final F7.c_2 k(F7.c_2 continuation, Object obj) {
        return new DeleteArchiveContinuation(this.repository, this.sensorName, continuation);
    }

    @Override
    public final Object m(Object obj) {
        String str3 = this.sensorName;
        ArchiveRepo sensorArchiveRepository = this.repository;
        B7.a_2.f(obj);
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
                if (l_2.a((String) sensorArchiveRepository.cachedName, str3)) {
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
            Logger.INSTANCE.error("TFIxStore_SensorArchiveRepo", "SensorArchiveRepo: deleteArchive failed: " + th.getMessage(), th);
        }
        return z;
    }
}
