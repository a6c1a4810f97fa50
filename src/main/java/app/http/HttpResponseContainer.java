/*
 * Pairs a response object with the type information it is expected to have. Both must be non-null,
 * and equality and hashing use both.
 */
package app.http;

import runtime.Intrinsics;

import types.TypeInfo;

public final class HttpResponseContainer {
    public final TypeInfo expectedType;
    public final Object response;

    public HttpResponseContainer(TypeInfo expectedType, Object response) {
        Intrinsics.checkNotNullParameter(expectedType, "expectedType");
        Intrinsics.checkNotNullParameter(response, "response");
        this.expectedType = expectedType;
        this.response = response;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HttpResponseContainer)) return false;
        HttpResponseContainer that = (HttpResponseContainer) other;
        if (!Intrinsics.areEqual(this.expectedType, that.expectedType)) return false;
        return Intrinsics.areEqual(this.response, that.response);
    }

    @Override
    public int hashCode() {
        // Computed as the response hash plus 31 times the type hash. For example, a type hash of 2
        // and a response hash of 5 give 5 + 62 = 67.
        return this.response.hashCode() + (this.expectedType.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "HttpResponseContainer(expectedType=" + this.expectedType + ", response=" + this.response + ")";
    }
}
