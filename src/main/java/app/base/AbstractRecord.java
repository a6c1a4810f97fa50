/*
 * Empty abstract base whose only content is implementing e and v2.b_2.
 */
package app.base;

import G2.e;

public abstract class AbstractRecord implements e, v2.b_2 {
}
