package app.sensor.archive;

import android.content.Context;

import app.logging.AppLogger;

import com.altatra.app.TApp;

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

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine step that replaces a sensor's archive file with a fresh header plus optional readings,
 * returning true only on full success.
 */
public final class CreateArchiveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArchiveRepo repository;

    public final String sensorName;

    public final int startMinute;

    public final ArrayList readings;


    public CreateArchiveContinuation(int i, ArchiveRepo archiveRepository, Continuation continuation, String str, ArrayList arrayList) {
        super(2, continuation);
        this.repository = archiveRepository;
        this.sensorName = str;
        this.startMinute = i;
        this.readings = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call builds a fresh copy through k before running, so one instance can be invoked
        // repeatedly.
        return ((CreateArchiveContinuation) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArchiveRepo archiveRepository = this.repository;
        String str = this.sensorName;
        return new CreateArchiveContinuation(this.startMinute, archiveRepository, continuation, str, this.readings);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArchiveRepo sensorArchiveRepository = this.repository;
        ResultKt.throwOnFailure(obj);
        boolean z = false;
        try {
            // Fails fast into the outer catch, which logs and returns false.
            if ((TApp) sensorArchiveRepository.appContext == null) {
                throw new IllegalStateException("ArchiveRepository3 not initialized. Call initialize(context) before using it.");
            }
            Context appContext = (TApp) sensorArchiveRepository.appContext;
            File filesDir = appContext.getFilesDir();
            File file2 = new File(filesDir, "tfis");
            if (!file2.exists()) {
                // The mkdirs result is not checked; a missing directory shows up later as a
                // createNewFile failure.
                file2.mkdirs();
            }
            File file = ArchiveRepo.archiveFileFor(sensorArchiveRepository, this.sensorName);
            ReentrantReadWriteLock rwLock = (ReentrantReadWriteLock) sensorArchiveRepository.rwLock;
            int startMinute = this.startMinute;
            ArrayList readings = this.readings;
            String sensorName = this.sensorName;
            ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
            int lockCount;
            // A thread already holding the write lock keeps its read holds; otherwise all of its
            // read holds are counted so they can be given back.
            if (rwLock.getWriteHoldCount() == 0) {
                lockCount = rwLock.getReadHoldCount();
            } else {
                lockCount = 0;
            }
            // Read holds have to be released before the write lock can be taken
            for (int i3 = 0; i3 < lockCount; i3++) {
                readLock.unlock();
            }
            ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
            writeLock.lock();
            boolean created = false;
            try {
                written:
                {
                    // An existing file must be deleted first; if deleting or creating fails, the
                    // block ends with created still false.
                    if (file.exists() && !file.delete() || !file.createNewFile()) {
                        break written;
                    }

                    short offsetTime = 0;
                    try {
                        TimeZone tzone = TimeZone.getDefault();
                        // Offset is stored in minutes, e.g. UTC+5:30 gives 19800000 ms / 60000 =
                        // 330; any failure leaves 0.
                        offsetTime = (short) (tzone.getOffset(Calendar.getInstance(tzone).getTimeInMillis()) / 60000);
                    } catch (Exception e) {
                        offsetTime = 0;
                    }

                    // The header is written alone first and handed to writeReadings afterwards, so
                    // the readings can be placed relative to it.
                    CharacteristicPair SensorDataBlobHeader = new CharacteristicPair((short) 1, 0, (short) 0, offsetTime, startMinute);
                    byte[] read = SensorDataBlobHeader.toBytes();

                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        fileOutputStream.write(read);
                    } catch (Throwable th) {
                        // Closes the stream with the failure attached before rethrowing, so the
                        // file handle is not left open.
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();

                    // With no readings, a header-only archive still counts as created.
                    if (readings != null && !readings.isEmpty()) {
                        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                        boolean appended;
                        try {
                            appended = ArchiveRepo.writeReadings(sensorArchiveRepository, randomAccessFile, sensorName, readings, startMinute, SensorDataBlobHeader);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(randomAccessFile, th);
                            throw th;
                        }
                        randomAccessFile.close();
                        if (!appended) {
                            break written;
                        }
                    }

                    // The cache is dropped only if it names this sensor, so the next read loads
                    // the new file.
                    if (Intrinsics.areEqual((String) sensorArchiveRepository.cachedName, sensorName) && sensorArchiveRepository.cachedArchive != null) {
                        sensorArchiveRepository.cachedName = null;
                        sensorArchiveRepository.cachedArchive = null;
                    }
                    created = true;
                }
            } finally {
                // Read holds are taken back before the write lock is released so the thread never
                // ends up holding nothing in between.
                for (int i3 = 0; i3 < lockCount; i3++) {
                    readLock.lock();
                }
                writeLock.unlock();
            }
            z = created;
        } catch (Throwable th) {
            // Any failure, including the uninitialised case, is logged and reported as false
            // rather than thrown.
            AppLogger.INSTANCE.error("TFIxStore_SensorArchiveRepo", "SensorArchiveRepo: createNewArchive failed: " + th.getMessage(), th);
        }
        return z;
    }
}
