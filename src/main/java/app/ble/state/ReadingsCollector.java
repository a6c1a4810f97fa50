/*
 * Holds the UploadState that data notifications fill, guarded by lock; packets are dropped while
 * running is false, and lastUpdate records when the latest one arrived.
 */
package app.ble.state;

import app.core2.ReadingCallback;

public final class ReadingsCollector {

  public final UploadState buffer;
  public volatile long lastUpdate;
  public volatile boolean running;
  public final Object lock;
  public final ReadingCallback callback;

  public ReadingsCollector(int requestedReadings, ReadingCallback callback) {
    this.callback = callback;
    lock =  new Object() ;
    buffer = new UploadState(requestedReadings);
  }

}
