package app.database;

/**
 * Voucher information store (VoucherInfo_table). Declares no queries; its implementation builds
 * only its insertion and delete statements.
 */
public interface UserStore {
}
