/*
 * Returns the ProductInfoDao of the AppDatabase taken from appDatabaseProvider. The result type is
 * fixed and the fields are typed. Each get() call asks the provider again and then asks that
 * database for its DAO.
 */
package app.di2;

import app.database.DatabaseModule;
import app.productinfo.ProductInfoDao;

import ads.z1_2;

import com.raltefen.kaizenlanguages.data.db.AppDatabase;

import km.a_2;

import java.util.Objects;

public final class ProductInfoDaoFactory implements a_2 {
    public final DatabaseModule module;
    public final a_2<AppDatabase> appDatabaseProvider;

    public ProductInfoDaoFactory(DatabaseModule module, a_2<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule databaseModule = this.module;
        AppDatabase appDatabase = this.appDatabaseProvider.get();
        // Throws NullPointerException if the module is missing; it is not used beyond this check.
        Objects.requireNonNull(databaseModule);
        z1_2.g(appDatabase, "appDatabase");
        ProductInfoDao productInfoDao = appDatabase.getProductInfoDao();
        // A null from getProductInfoDao() is turned into a NullPointerException with this message,
        // so get() never returns null.
        Objects.requireNonNull(productInfoDao, "Cannot return null from a non-@Nullable @Provides method");
        return productInfoDao;
    }
}
