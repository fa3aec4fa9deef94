/*
 * Supplies objects on demand through get(), with kind deciding what is built from the two held
 * values. Kind 0 reads a progress DAO and preferences from two providers and wraps them in a new
 * UserProgressSourceImpl on each call. Every other kind, including the 2 set by the module
 * constructor, builds the shared-user database under the fixed name below from the application
 * that the provider yields.
 */
package app.progress2;

import android.app.Application;

import app.lesson.text.AppPreferences;

import ads.z1_2;

import com.raltefen.kaizenlanguages.data.db.user.SharedUserDb;

import app.ui.DatabaseModule;

import app.tasks.b0_2;
import app.tasks.f0_2;

import java.util.Objects;

import io.reactivex.Scheduler;

import progress.ProgressDao;

import reportissue.ReportIssueRepository;

public final class ServiceProvider implements km.a_2 {
   public final int kind;
   public final km.a_2 provider;
   /**
    * Holds a second provider for kind 0 and a DatabaseModule for the database-building kinds.
    */
   public final Object dependency;

   public ServiceProvider(km.a_2 provider, km.a_2 dependency, int kind) {
      this.kind = kind;
      this.provider = provider;
      this.dependency = dependency;
   }

   public ServiceProvider(DatabaseModule module, km.a_2 provider) {
      this.kind = 2;
      this.dependency = module;
      this.provider = provider;
   }

   @Override
   public Object get() {
      Object result;
      switch(this.kind) {
      case 0:
         ProgressDao progressDao = (ProgressDao)this.provider.get();
         AppPreferences preferences = (AppPreferences)((km.a_2)this.dependency).get();
         result = new UserProgressSourceImpl(progressDao, preferences);
         break;
      case 1:
      default:
         DatabaseModule module = (DatabaseModule)this.dependency;
         Application application = (Application)this.provider.get();
         // The module is only checked for null; none of its methods is called here.
         Objects.requireNonNull(module);
         z1_2.g(application, "application");
         // The application context and the database class, together with the fixed name, determine
         // which stored database is opened.
         f0_2.a_2 builder = b0_2.a(application, SharedUserDb.class, "raltefen_shared_user_database");
         builder.c();
         result = (SharedUserDb)builder.b();
      }

      return result;
   }
}
