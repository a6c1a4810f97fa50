/*
 * Holds a URL's parsed components together with its full url string, and only that string defines
 * equality, hashing and the string form. The constructor rejects out-of-range ports and passes
 * LazyUrlPart instances for the username, password and other url slices to B7.a_2.d.
 */
package net.norvilor;

import java.util.ArrayList;

public final class ParsedUrl {
   public final B7.q_2 password;
   public final int port;
   public final B7.q_2 username;
   public final String host;
   public final Protocol protocol;
   public final ArrayList pathSegments;
   public final String encodedUsername;
   public final String encodedPassword;
   public final String url;

    public ParsedUrl(
      Protocol protocol,
      String host,
      int port,
      ArrayList pathSegments,
      QueryParameters queryParameters,
      String fragment,
      String encodedUsername,
      String encodedPassword,
      String url
   ) {
      super();
      P7.l_2.e(protocol, "protocol");
      P7.l_2.e(host, "host");
      P7.l_2.e(queryParameters, "parameters");
      P7.l_2.e(fragment, "fragment");
      this.protocol = protocol;
      this.host = host;
      this.port = port;
      this.pathSegments = pathSegments;
      this.encodedUsername = encodedUsername;
      this.encodedPassword = encodedPassword;
      this.url = url;
      // Ports below 0 or above 65535 throw, e.g. -1 or 70000; 0 and values like 443 pass.
      if (!(port >= 0 && port < 65536) && port != 0) {
         throw new IllegalArgumentException("port must be between 0 and 65535, or 0 if not set");
      } else {
         // These run after url, protocol, pathSegments and both encoded credentials are assigned,
         // because LazyUrlPart reads those fields. Only username (kind 5) and password (kind 1)
         // keep the returned values.
         B7.a_2.d(new LazyUrlPart(this, 2));
         B7.a_2.d(new LazyUrlPart(this, 4));
         B7.a_2.d(new LazyUrlPart(this, 3));
         this.username = B7.a_2.d(new LazyUrlPart(this, 5));
         this.password = B7.a_2.d(new LazyUrlPart(this, 1));
         B7.a_2.d(new LazyUrlPart(this, 0));
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other)
         return true;
      if(other == null || ParsedUrl.class != other.getClass())
         return false;
      // Only url is compared, so two instances with the same url string are equal whatever their
      // other fields, consistent with hashCode.
      return P7.l_2.a(this.url, ((ParsedUrl) other).url);
   }

   @Override
   public final int hashCode() {
      return this.url.hashCode();
   }

   @Override
   public final String toString() {
      return this.url;
   }
}
