/*
 * Checks a list of SensorEntry objects and yields true when the list is empty or every entry's
 * state reports isNotMonitoring, and false at the first entry that does not. invoke makes a fresh
 * instance through k, stores the list as input, then runs m on it.
 */
package app.ble.state;

import java.util.Iterator;
import java.util.List;

import device.SensorEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AllNotMonitoringCheck extends H7.j_2 implements Function2 {

  public Object input;

  public AllNotMonitoringCheck(int arity, F7.c_2 completion) {
    super(arity, completion);
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((AllNotMonitoringCheck)k((F7.c_2) completion,(List) value)).m(Unit.INSTANCE);
  }

  @Override
  public final F7.c_2 k(F7.c_2 completion, Object value) {
    AllNotMonitoringCheck i = new AllNotMonitoringCheck(2, completion);
    i.input = value;
    return i;
  }

  @Override
  public final Object m(Object result) {
    B7.a_2.f(result);
    final List input = (List) this.input;
    // An empty list counts as all not monitoring.
    if (!input.isEmpty()) {
      Iterator iterator = ( (List) input).iterator();
      do {
        if (!iterator.hasNext()) {
          return true;
        }
      }while( ((SensorEntry) iterator.next() ).state.isNotMonitoring());
      return false;
    }else {
      return true;
    }
  }
}
