/*
 * Abstract base for a response: subclasses supply the originating call, the request and response
 * timestamps, the content, the status and the version.
 */
package app.http;

import client.ClientCall;

import net.norvilor.ConfigMarker;

import net.norvilor.BleEvent;

import net.norvilor.ConfigCode;

import scopes.CoroutineScope;

import timing.Timestamp;

import io.ktor.utils.io.q_2;

public abstract class HttpResponse implements ConfigMarker, CoroutineScope {

    public abstract ClientCall getRequest();

    public abstract Timestamp getRequestTime();

    public abstract Timestamp getResponseTime();

    public abstract q_2 getContent();

    public abstract BleEvent getStatus();

    public abstract ConfigCode getVersion();

    @Override
    public final String toString() {
        // Reaches the URL through getRequest().request(), so toString works only once a subclass
        // returns a call.
        return "HttpResponse[" + this.getRequest().request().url() + ", " + this.getVersion() + "]";
    }
}
