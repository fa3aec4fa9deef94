/*
 * Reads and writes rows of the product_db table as ProductInfoEntity objects. Writes go through an
 * insertion adapter whose SQL and parameter binding are set up in the constructor, and
 * insertProducts wraps the whole list in one transaction. getProducts returns the result of j0_2.b
 * over a callable. When that callable runs, it executes SELECT * and maps each row to an entity,
 * keeping SQL NULL as Java null and reading the trial flag from 1 or 0.
 */
package app.productinfo;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.tasks.h0_2;
import app.tasks.j0_2;
import app.tasks.p_2;

import g4.b_2;
import g4.c_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ll.t_2;

public final class ProductInfoRoomDao
implements ProductInfoDao {
    private final RoomDatabase __db;
    /**
     * Built in the constructor and used only by insertProducts.
     */
    private final p_2<ProductInfoEntity> __insertionAdapterOfProductInfoEntity;

    public ProductInfoRoomDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfProductInfoEntity = new p_2<ProductInfoEntity>(database){

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing one on a primary or unique
                // key replaces that row instead of failing the insert.
                return "INSERT OR REPLACE INTO `product_db` (`productId`,`duration`,`productUnitType`,`currencyCode`,`totalPrice`,`pricePerUnitType`,`savingTotal`,`show12MothFreeTrial`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ProductInfoEntity productInfoEntity) {
                if (productInfoEntity.getProductId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, productInfoEntity.getProductId());
                }
                if (productInfoEntity.getDuration() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, productInfoEntity.getDuration());
                }
                if (productInfoEntity.getProductUnitType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, productInfoEntity.getProductUnitType());
                }
                if (productInfoEntity.getCurrencyCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, productInfoEntity.getCurrencyCode());
                }
                if (productInfoEntity.getTotalPrice() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, productInfoEntity.getTotalPrice());
                }
                if (productInfoEntity.getPricePerUnitType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, productInfoEntity.getPricePerUnitType());
                }
                if (productInfoEntity.getSavingTotal() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, productInfoEntity.getSavingTotal());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0. getProducts reads
                // any non-zero value back as true.
                long l = productInfoEntity.getShow12MothFreeTrial() ? 1L : 0L;
                statement.bindLong(8, l);
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public t_2<List<ProductInfoEntity>> getProducts() {
        h0_2 roomStatement = h0_2.h("SELECT * FROM product_db", 0);
        return j0_2.b(new Callable<List<ProductInfoEntity>>(){

            // finalize runs only when the garbage collector reclaims this callable, so the
            // statement outlives any number of call invocations.
            public void finalize() {
                roomStatement.n();
            }

            @Override
            public List<ProductInfoEntity> call() {
                ArrayList<ProductInfoEntity> arrayList;
                Cursor cursor = c_2.b(__db, roomStatement, false, null);
                try {
                    // Column positions are resolved by name once, before the loop, and reused for
                    // every row.
                    int productIdIndex = b_2.a(cursor, "productId");
                    int durationIndex = b_2.a(cursor, "duration");
                    int productUnitTypeIndex = b_2.a(cursor, "productUnitType");
                    int currencyCodeIndex = b_2.a(cursor, "currencyCode");
                    int totalPriceIndex = b_2.a(cursor, "totalPrice");
                    int pricePerUnitTypeIndex = b_2.a(cursor, "pricePerUnitType");
                    int savingTotalIndex = b_2.a(cursor, "savingTotal");
                    int freeTrialIndex = b_2.a(cursor, "show12MothFreeTrial");
                    // Capacity is the row count, so the list need not grow while it fills.
                    arrayList = new ArrayList<ProductInfoEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // isNull is checked first so that SQL NULL stays a Java null instead of
                        // going through getString.
                        String productId = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
                        String duration = cursor.isNull(durationIndex) ? null : cursor.getString(durationIndex);
                        String productUnitType = cursor.isNull(productUnitTypeIndex) ? null : cursor.getString(productUnitTypeIndex);
                        String currencyCode = cursor.isNull(currencyCodeIndex) ? null : cursor.getString(currencyCodeIndex);
                        String totalPrice = cursor.isNull(totalPriceIndex) ? null : cursor.getString(totalPriceIndex);
                        String pricePerUnitType = cursor.isNull(pricePerUnitTypeIndex) ? null : cursor.getString(pricePerUnitTypeIndex);
                        String savingTotal = cursor.isNull(savingTotalIndex) ? null : cursor.getString(savingTotalIndex);
                        boolean show12MothFreeTrial = cursor.getInt(freeTrialIndex) != 0;
                        arrayList.add(new ProductInfoEntity(productId, duration, productUnitType, currencyCode, totalPrice, pricePerUnitType, savingTotal, show12MothFreeTrial));
                    }
                }
                finally {
                    // Closed in finally so the cursor is released even if reading a row throws.
                    cursor.close();
                }
                return arrayList;
            }
        });
    }

    @Override
    public void insertProducts(List<ProductInfoEntity> list) {
        // Room's check that this blocking insert is not made inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfProductInfoEntity.insert(list);
            // Marked successful only after the whole list is inserted. If insert throws,
            // endTransaction runs without this mark and the transaction is rolled back, so no part
            // of the list is kept.
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

}
