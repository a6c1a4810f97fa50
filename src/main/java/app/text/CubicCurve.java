/*
 * Groups a vertex and two control points as PointF objects; the no-argument constructor creates
 * three zero points, while the other constructor keeps the caller's instances, so later changes to
 * them show through here.
 */
package app.text;

import android.graphics.PointF;

public final class CubicCurve {

    public final PointF vertex;
    public final PointF controlPoint2;
    public final PointF controlPoint1;


    public CubicCurve() {
        this.vertex = new PointF();
        this.controlPoint2 = new PointF();
        this.controlPoint1 = new PointF();
    }

    public CubicCurve(PointF vertex,PointF controlPoint2, PointF controlPoint1) {
        this.vertex = vertex;
        this.controlPoint2 = controlPoint2;
        this.controlPoint1 = controlPoint1;
    }


    @Override
    public String toString() {
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", controlPoint1.x, controlPoint1.y, vertex.x,vertex.y, controlPoint2.x,controlPoint2.y);
    }
}
