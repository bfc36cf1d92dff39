// Stand-in for this project, not Amazon's Appstore SDK: the answer to PurchasingService.purchase.
package com.amazon.device.iap.model;

public final class PurchaseResponse {
    public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

    private final RequestStatus requestStatus;
    private final Receipt receipt;

    /** receipt is null unless the status is SUCCESSFUL. */
    public PurchaseResponse(RequestStatus requestStatus, Receipt receipt) {
        this.requestStatus = requestStatus;
        this.receipt = receipt;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public Receipt getReceipt() {
        return receipt;
    }
}
