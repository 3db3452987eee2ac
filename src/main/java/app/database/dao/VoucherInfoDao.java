/*
 * Declares an empty contract, implemented by VoucherInfoDaoImpl, that adds no operations.
 */
package app.database.dao;

public interface VoucherInfoDao {
}
