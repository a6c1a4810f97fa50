/*
 * Coroutine body that loads a sensor's archive and returns what ArchiveRepo.parse makes of it, or
 * null. It first reads the one-entry cache under a read lock and reuses those bytes if the file's
 * modification time still matches. Otherwise it reads the whole file under a read lock, stores the
 * bytes and time as the new cache entry under the write lock, and parses after releasing the write
 * lock. A missing file, one under 16 bytes, or any logged error gives null.
 */
package app.sensor.archive;

import app.logging.AppLogger;

import java.io.File;
import java.io.FileInputStream;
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

public final class GetArchiveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArchiveRepo repository;

    public final String sensorName;


    public GetArchiveContinuation(ArchiveRepo repository, String sensorName, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.sensorName = sensorName;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GetArchiveContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetArchiveContinuation(this.repository, this.sensorName, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String sensorName = this.sensorName;
        ArchiveRepo sensorArchiveRepository = this.repository;
        ResultKt.throwOnFailure(obj);
        try {
            if (sensorArchiveRepository.appContext == null) {
                throw new IllegalStateException("ArchiveRepository3 not initialized. Call initialize(context) before using it.");
            }
            ReentrantReadWriteLock rwLock = sensorArchiveRepository.rwLock;
            ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
            // Held only while the two cache fields are read, so name and entry come from the same
            // update.
            readLock.lock();
            CacheEntry cached;
            try {
                if (Intrinsics.areEqual(sensorArchiveRepository.cachedName, sensorName)) {
                    cached = sensorArchiveRepository.cachedArchive;
                } else {
                    cached = null;
                }
            } finally {
                readLock.unlock();
            }
            // The cached copy is only valid while the file on disk is unchanged
            if (cached != null) {
                File file = ArchiveRepo.archiveFileFor(sensorArchiveRepository, sensorName);
                // E.g. cached at time 1000 but the file is now at 2000, or the file was deleted:
                // the cache is skipped and the disk read again.
                if (file.exists() && file.lastModified() == cached.lastModified) {
                    return ArchiveRepo.parse(cached.bytes);
                }
            }
            ReentrantReadWriteLock.ReadLock readLock2 = rwLock.readLock();
            readLock2.lock();
            Pair archiveData;
            try {
                File file = ArchiveRepo.archiveFileFor(sensorArchiveRepository, sensorName);
                // Anything under 16 bytes is treated as no archive and returns null without
                // parsing.
                if (!file.exists() || file.length() < 16L) {
                    archiveData = null;
                } else {
                    // Time is taken before the read, so the cache entry is tagged with the file
                    // state the bytes were read from.
                    long lastModified = file.lastModified();
                    byte[] bytes;
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        try {
                            bytes = ByteStreamsKt.readBytes(fileInputStream);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(fileInputStream, th);
                            throw th;
                        }
                        fileInputStream.close();
                    } catch (Throwable th) {
                        // A read error is logged here and leaves bytes null, so the method returns
                        // null without reaching the outer catch.
                        AppLogger.INSTANCE.error("TFIxStore_SensorArchiveRepo", "SensorArchiveRepo: getArchive read failed: " + th.getMessage(), th);
                        bytes = null;
                    }
                    if (bytes == null) {
                        archiveData = null;
                    } else {
                        // The Pair carries bytes and time out of the locked block.
                        archiveData = new Pair(bytes, lastModified);
                    }
                }
            } finally {
                readLock2.unlock();
            }
            if (archiveData == null) {
                return null;
            }
            byte[] data = (byte[]) archiveData.getFirst();
            long lastModified = ((Number) archiveData.getSecond()).longValue();
            ReentrantReadWriteLock.ReadLock repositoryReadLock = rwLock.readLock();
            int lockCount;
            // Same release-and-relock pattern as the writers: read holds are counted only when
            // this thread lacks the write lock.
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
                // Overwrites the single cache slot, so only the most recently loaded sensor stays
                // cached.
                sensorArchiveRepository.cachedName = sensorName;
                sensorArchiveRepository.cachedArchive = new CacheEntry(data, lastModified);
            } finally {
                for (int i = 0; i < lockCount; i++) {
                    repositoryReadLock.lock();
                }
                repositoryWriteLock.unlock();
            }
            // Parsing uses the freshly read array even though the same array now sits in the
            // cache.
            return ArchiveRepo.parse(data);
        } catch (Throwable th) {
            // Missing context, parse errors and lock errors all land here and give null.
            AppLogger.INSTANCE.error("TFIxStore_SensorArchiveRepo", "SensorArchiveRepo: getArchive failed: " + th.getMessage(), th);
            return null;
        }
    }
}
