/*
 * Coroutine body that replaces a sensor's archive file and reports success. After making sure the
 * tfis folder exists, it holds the repository's write lock while it deletes any old file, writes a
 * header from the time zone offset and startMinute, appends the readings through
 * ArchiveRepo.writeReadings, and drops a cached copy for the same sensor. It returns true only if
 * every step got through; errors inside the try are logged and become false.
 */
package app.sensor.archive;

import android.content.Context;

import app.logging.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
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

public final class CreateArchiveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArchiveRepo repository;

    public final String sensorName;

    public final int startMinute;

    /**
     * Null or empty readings leave a file holding only the header.
     */
    public final ArrayList readings;


    public CreateArchiveContinuation(int startMinute, ArchiveRepo repository, Continuation continuation, String sensorName, ArrayList readings) {
        super(2, continuation);
        this.repository = repository;
        this.sensorName = sensorName;
        this.startMinute = startMinute;
        this.readings = readings;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh copy through create before running, so one instance can be
        // invoked repeatedly.
        return ((CreateArchiveContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreateArchiveContinuation(this.startMinute, this.repository, continuation, this.sensorName, this.readings);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArchiveRepo sensorArchiveRepository = this.repository;
        // Sits outside the try, so a failed resume value is rethrown to the caller instead of
        // being logged.
        ResultKt.throwOnFailure(obj);
        boolean result = false;
        try {
            // initialize(context) must run first; otherwise this throws, the catch logs it and the
            // result is false.
            if (sensorArchiveRepository.appContext == null) {
                throw new IllegalStateException("ArchiveRepository3 not initialized. Call initialize(context) before using it.");
            }
            Context appContext = sensorArchiveRepository.appContext;
            File filesDir = appContext.getFilesDir();
            File archiveDir = new File(filesDir, "tfis");
            if (!archiveDir.exists()) {
                archiveDir.mkdirs();
            }
            File file = ArchiveRepo.archiveFileFor(sensorArchiveRepository, this.sensorName);
            ReentrantReadWriteLock rwLock = sensorArchiveRepository.rwLock;
            int startMinute = this.startMinute;
            ArrayList readings = this.readings;
            String sensorName = this.sensorName;
            ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
            int lockCount;
            // A thread that already owns the write lock can take it again, so its read holds stay
            // (count 0); otherwise all of its read holds are counted, e.g. 2 means two unlocks now
            // and two relocks later.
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
            boolean created = false;
            try {
                written:
                {
                    // && binds before ||: an existing file that will not delete skips
                    // createNewFile and fails, otherwise createNewFile must succeed; either
                    // failure leaves created false.
                    if (file.exists() && !file.delete() || !file.createNewFile()) {
                        break written;
                    }

                    short offsetTime = 0;
                    try {
                        TimeZone tzone = TimeZone.getDefault();
                        // Offset of the default zone at this instant, converted from milliseconds
                        // to minutes, e.g. -18000000 ms gives -300; any exception falls back to 0.
                        offsetTime = (short) (tzone.getOffset(Calendar.getInstance(tzone).getTimeInMillis()) / 60000);
                    } catch (Exception e) {
                        offsetTime = 0;
                    }

                    // The header bytes go first so the file always starts with them, even when no
                    // readings follow.
                    CharacteristicPair header = new CharacteristicPair((short) 1, 0, (short) 0, offsetTime, startMinute);
                    byte[] headerBytes = header.toBytes();

                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        fileOutputStream.write(headerBytes);
                    } catch (Throwable th) {
                        // closeFinally closes the stream, keeping a close error as suppressed,
                        // before the original error reaches the outer catch.
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();

                    if (readings != null && !readings.isEmpty()) {
                        // Opened in rw mode on the header-only file; if writeReadings returns
                        // false the method reports failure, though the header is already on disk.
                        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                        boolean appended;
                        try {
                            appended = ArchiveRepo.writeReadings(sensorArchiveRepository, randomAccessFile, sensorName, readings, startMinute, header);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(randomAccessFile, th);
                            throw th;
                        }
                        randomAccessFile.close();
                        if (!appended) {
                            break written;
                        }
                    }

                    if (Intrinsics.areEqual(sensorArchiveRepository.cachedName, sensorName) && sensorArchiveRepository.cachedArchive != null) {
                        sensorArchiveRepository.cachedName = null;
                        sensorArchiveRepository.cachedArchive = null;
                    }
                    created = true;
                }
            } finally {
                // Read holds are restored while the write lock is still held, so the thread ends
                // with the same read holds it entered with.
                for (int i = 0; i < lockCount; i++) {
                    readLock.lock();
                }
                writeLock.unlock();
            }
            result = created;
        } catch (Throwable th) {
            AppLogger.INSTANCE.error("TFIxStore_SensorArchiveRepo", "SensorArchiveRepo: createNewArchive failed: " + th.getMessage(), th);
        }
        return result;
    }
}
