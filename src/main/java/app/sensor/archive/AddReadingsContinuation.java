package app.sensor.archive;

import app.logging.AppLogger;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine step that adds readings to a sensor's existing archive at the place their start minute
 * gives, under the write lock; true only when they were written.
 */
public final class AddReadingsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArchiveRepo repository;

    public final String sensorName;

    public final int startMinute;

    public final ArrayList readings;

    public AddReadingsContinuation(int startMinute, ArchiveRepo repository, Continuation continuation, String sensorName, ArrayList readings) {
        super(2, continuation);
        this.repository = repository;
        this.sensorName = sensorName;
        this.startMinute = startMinute;
        this.readings = readings;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs a fresh copy made by create, so one instance can be launched more than
        // once.
        return ((AddReadingsContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddReadingsContinuation(this.startMinute, this.repository, continuation, this.sensorName, this.readings);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArchiveRepo sensorArchiveRepository = this.repository;
        // Rethrows a failure it was resumed with; this body never suspends, so it runs in one
        // step.
        ResultKt.throwOnFailure(obj);
        boolean result = false;
        try {
            // Thrown inside the try, so a repository without context is logged and gives false.
            if (sensorArchiveRepository.appContext == null) {
                throw new IllegalStateException("ArchiveRepository3 not initialized. Call initialize(context) before using it.");
            }
            File file = ArchiveRepo.archiveFileFor(sensorArchiveRepository, this.sensorName);
            ReentrantReadWriteLock rwLock = sensorArchiveRepository.rwLock;
            ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
            // With the write lock already held, writeLock().lock() just re-enters and no read
            // holds are dropped; otherwise every read hold this thread has is counted to be given
            // back afterwards.
            int lockCount = rwLock.getWriteHoldCount() == 0 ? rwLock.getReadHoldCount() : 0;
            // Read holds have to be released before the write lock can be taken
            for (int i = 0; i < lockCount; i++) {
                readLock.unlock();
            }
            ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
            writeLock.lock();
            boolean added = false;
            try {
                // Readings go only into an archive that exists; createNewArchive makes it.
                if (file.exists() && file.length() >= 16L) {
                    RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                    try {
                        // The file is at least 16 bytes, so readFully cannot reach end of file.
                        byte[] headerBytes = new byte[16];
                        randomAccessFile.readFully(headerBytes);
                        CharacteristicPair header = CharacteristicPair.fromBytes(headerBytes);
                        added = ArchiveRepo.writeReadings(sensorArchiveRepository, randomAccessFile, this.sensorName, this.readings, this.startMinute, header);
                    } catch (Throwable th) {
                        // Closes the file and keeps a failing close as suppressed on th.
                        CloseableKt.closeFinally(randomAccessFile, th);
                        throw th;
                    }
                    randomAccessFile.close();
                    // The cached copy of this archive is stale now.
                    if (Intrinsics.areEqual(sensorArchiveRepository.cachedName, this.sensorName)) {
                        sensorArchiveRepository.cachedName = null;
                        sensorArchiveRepository.cachedArchive = null;
                    }
                } else {
                    AppLogger.INSTANCE.warn("TFIxStore_SensorArchiveRepo", "SensorArchiveRepo: no archive for " + this.sensorName);
                }
            } finally {
                // Read holds are taken back before the write lock is released; a write-lock holder
                // can take the read lock, so this cannot block.
                for (int i = 0; i < lockCount; i++) {
                    readLock.lock();
                }
                writeLock.unlock();
            }
            result = added;
        } catch (Throwable th) {
            // Any failure inside the try is logged and reported as false, never thrown to the
            // caller.
            AppLogger.INSTANCE.error("TFIxStore_SensorArchiveRepo", "SensorArchiveRepo: addReadings failed: " + th.getMessage(), th);
        }
        return result;
    }
}
