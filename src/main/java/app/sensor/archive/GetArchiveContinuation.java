package app.sensor.archive;

import B7.l_2;

import H7.j_2;

import app.logging.Logger;

import com.altatra.app.TApp;

import i9.A_2;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that returns a sensor archive's bytes, using the cache when the file is
 * unchanged, otherwise reading the file and refilling the cache.
 */
public final class GetArchiveContinuation extends j_2 implements Function2 {
    public final ArchiveRepo repository;

    public final String sensorName;


    public GetArchiveContinuation(ArchiveRepo archiveRepository, String str, F7.c_2 continuation) {
        super(2, continuation);
        this.repository = archiveRepository;
        this.sensorName = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A_2 coroutineScope = (A_2) obj;
        return ((GetArchiveContinuation) k((F7.c_2) obj2, coroutineScope)).m(Unit.INSTANCE);
    }

    @Override
    public final F7.c_2 k(F7.c_2 continuation, Object obj) {
        return new GetArchiveContinuation(this.repository, this.sensorName, continuation);
    }

    @Override
    public final Object m(Object obj) {
        String sensorName = this.sensorName;
        ArchiveRepo sensorArchiveRepository2 = this.repository;
        B7.a_2.f(obj);
        try {
            if ((TApp) sensorArchiveRepository2.appContext == null) {
                throw new IllegalStateException("ArchiveRepository3 not initialized. Call initialize(context) before using it.");
            }
            ReentrantReadWriteLock rwLock = (ReentrantReadWriteLock) sensorArchiveRepository2.rwLock;
            ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
            // The cache is read under a short read lock; the file check that follows happens after
            // it is released.
            readLock.lock();
            SensorInfo cached;
            try {
                if (P7.l_2.a((String) sensorArchiveRepository2.cachedName, sensorName)) {
                    cached = (SensorInfo) sensorArchiveRepository2.cachedArchive;
                } else {
                    cached = null;
                }
            } finally {
                readLock.unlock();
            }
            // The cached copy is only valid while the file on disk is unchanged
            if (cached != null) {
                File a = ArchiveRepo.archiveFileFor(sensorArchiveRepository2, sensorName);
                if (a.exists() && a.lastModified() == cached.lastModified) {
                    // Returns a transformed copy of the cached data rather than the stored array
                    // itself.
                    return K9.l_2.u(cached.data);
                }
            }
            ReentrantReadWriteLock.ReadLock readLock2 = rwLock.readLock();
            readLock2.lock();
            l_2 archiveData;
            try {
                File a2 = ArchiveRepo.archiveFileFor(sensorArchiveRepository2, sensorName);
                // Files shorter than 16 bytes are treated as absent and give null without touching
                // the cache.
                if (!a2.exists() || a2.length() < 16L) {
                    archiveData = null;
                } else {
                    long lastModified = a2.lastModified();
                    byte[] bytes;
                    try {
                        FileInputStream fileInputStream = new FileInputStream(a2);
                        try {
                            bytes = K9.l_2.M(fileInputStream);
                        } catch (Throwable th) {
                            M4.b_2.r(fileInputStream, th);
                            throw th;
                        }
                        fileInputStream.close();
                    } catch (Throwable th) {
                        // A read failure is logged here and turns into a null result rather than
                        // an outer failure.
                        Logger.INSTANCE.error("TFIxStore_SensorArchiveRepo", "SensorArchiveRepo: getArchive read failed: " + th.getMessage(), th);
                        bytes = null;
                    }
                    if (bytes == null) {
                        archiveData = null;
                    } else {
                        // Pairs the bytes with the timestamp taken before reading, so a write
                        // during the read makes the next cache check miss.
                        archiveData = new l_2(bytes, new Long(lastModified));
                    }
                }
            } finally {
                readLock2.unlock();
            }
            if (archiveData == null) {
                return null;
            }
            byte[] data = (byte[]) archiveData.s;
            long longValue = ((Number) archiveData.t).longValue();
            ReentrantReadWriteLock.ReadLock repositoryReadLock = rwLock.readLock();
            int lockCount;
            // The write lock is needed to change the cache; this thread's read holds are released
            // first, then restored.
            if (rwLock.getWriteHoldCount() == 0) {
                lockCount = rwLock.getReadHoldCount();
            } else {
                lockCount = 0;
            }
            // Read holds have to be released before the write lock can be taken
            for (int i = 0; i < lockCount; i++) {
                repositoryReadLock.unlock();
            }
            ReentrantReadWriteLock.WriteLock repositoryWriteLock = rwLock.writeLock();
            repositoryWriteLock.lock();
            try {
                // The newest read always replaces the cache, so only one sensor is cached at a
                // time.
                sensorArchiveRepository2.cachedName = sensorName;
                sensorArchiveRepository2.cachedArchive = new SensorInfo(data, longValue);
            } finally {
                for (int i4 = 0; i4 < lockCount; i4++) {
                    repositoryReadLock.lock();
                }
                repositoryWriteLock.unlock();
            }
            return K9.l_2.u(data);
        } catch (Throwable th3) {
            // Any failure, including the uninitialised case, gives null.
            Logger.INSTANCE.error("TFIxStore_SensorArchiveRepo", "SensorArchiveRepo: getArchive failed: " + th3.getMessage(), th3);
            return null;
        }
    }
}
