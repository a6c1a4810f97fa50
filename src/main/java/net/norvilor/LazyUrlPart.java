/*
 * Extracts one piece of a ParsedUrl's url string, chosen by kind, by searching for delimiter
 * characters and slicing with substring: 0 the text after '#', 1 the password, 2 the path, 3 the
 * path with its query, 4 the query, and any other kind the username. ParsedUrl builds one instance
 * per kind in its constructor, so each case reads fields that ParsedUrl has already assigned. In
 * kinds 0, 2, 3 and 4 a -1 search result yields an empty string.
 */
package net.norvilor;

import kotlin.jvm.functions.Function0;

public final class LazyUrlPart extends P7.n_2 implements Function0 {
    public final int kind;
    public final ParsedUrl url;

    public LazyUrlPart(ParsedUrl url, int kind) {
        super(0);
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        String string2 = "";
        ParsedUrl urlObj = this.url;
        switch (kind) {
            case 0: {
                // Adding 1 turns a -1 result into 0, so the check below returns ""; otherwise
                // hashIndex points just past the '#'.
                int hashIndex = e9.l_2.x0(urlObj.url, '#', 0, 6)+1;
                if (hashIndex == 0)
                    return string2;
                String urlString = urlObj.url;
                string2 = urlString.substring(hashIndex);
                P7.l_2.d(string2, "this as java.lang.String).substring(startIndex)");
                return string2;
            }
            case 1: {
                String pwd = urlObj.encodedPassword;
                if(pwd == null)
                    return null;
                // A null encoded password gives null and an empty one gives "", so the search
                // below runs only when a password is present.
                if(pwd.length()==0)
                    return "";
                // Searching starts at the scheme length plus 3, e.g. 4 + 3 = 7 for "http" followed
                // by "://", so the ':' of that separator is not matched.
                int startIndex = urlObj.protocol.scheme.length()+3;
                String urlString = urlObj.url;
                int index1 = e9.l_2.x0(urlString, ':', startIndex, 4)+1;
                return urlString.substring(index1, e9.l_2.x0(urlString, '@', 0, 6));
            }
            case 2: {
                if (urlObj.pathSegments.isEmpty())
                    return string2;
                // The path begins at the first '/' after the scheme separator.
                int pathStartIndex = e9.l_2.x0(urlObj.url, '/', urlObj.protocol.scheme.length()+3, 4);
                if (pathStartIndex == -1)
                    return string2;
                String urlString = urlObj.url;
                char[] terminators = new char[]{'?', '#'};
                // The path ends at whichever of '?' or '#' comes first; with neither, it runs to
                // the end of the string.
                int pathEndIndex = e9.l_2.z0(urlString, terminators, pathStartIndex, false);
                if (pathEndIndex == -1) {
                    string2 = urlString.substring(pathStartIndex);
                    P7.l_2.d(string2, "this as java.lang.String).substring(startIndex)");
                    return string2;
                }
                return urlString.substring(pathStartIndex, pathEndIndex);
            }
            case 3: {
                int pathStartIndex = e9.l_2.x0(urlObj.url, '/', urlObj.protocol.scheme.length() + 3, 4);
                if (pathStartIndex == -1)
                    return string2;
                String urlString = urlObj.url;
                // Only '#' ends this slice, so any query stays attached to the path.
                int pathEndIndex = e9.l_2.x0(urlString, '#', pathStartIndex, 4);
                if (pathEndIndex == -1) {
                    String pathAndQuery = urlString.substring(pathStartIndex);
                    P7.l_2.d(pathAndQuery, "this as java.lang.String).substring(startIndex)");
                    return pathAndQuery;
                }

                String pathAndQuery = urlString.substring(pathStartIndex, pathEndIndex);
                P7.l_2.d(pathAndQuery, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                return pathAndQuery;
            }
            case 4: {
                int index2 = e9.l_2.x0(urlObj.url, '?', 0, 6)+1;
                if(index2==0)
                    return string2;
                String urlString = urlObj.url;
                // The '#' search starts past the '?', so the query is the text between them, or
                // runs to the end when there is no '#'.
                int index3 = e9.l_2.x0(urlString, '#', index2, 4);
                if(index3 == -1) {
                    String query = urlString.substring(index2);
                    P7.l_2.d(query, "this as java.lang.String).substring(startIndex)");
                    return query;
                } else {
                    String query = urlString.substring(index2, index3);
                    P7.l_2.d(query, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    return query;
                }
            }
            default: {
                String usr = urlObj.encodedUsername;
                if(usr == null)
                    return null;
                if(usr.length()==0)
                    return "";
                int d3 = urlObj.protocol.scheme.length()+3;
                String urlString = urlObj.url;
                char[] terminators = new char[]{':', '@'};
                int pw = e9.l_2.z0(urlString, terminators, d3, false);
                String username = urlString.substring(d3, pw);
                P7.l_2.d(username, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                return username;
            }
        }
    }
}
