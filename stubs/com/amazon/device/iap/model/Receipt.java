// Stand-in for this project, not Amazon's Appstore SDK: the record of one purchase.
package com.amazon.device.iap.model;

public final class Receipt {
    private final String receiptId;
    private final boolean canceled;

    public Receipt(String receiptId, boolean canceled) {
        this.receiptId = receiptId;
        this.canceled = canceled;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
