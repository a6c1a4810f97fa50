package app.diagnostics3;

import database.WrappedDatabase;

import schema.EntityBinder;

public final class ErrorDao {
   public final WrappedDatabase database;
   public final EntityBinder binder;

   public ErrorDao(WrappedDatabase database) {
      this.database = database;
      // Each instance builds its own binder; it is not shared between instances.
      this.binder = new EntityBinder(5);
   }
}
