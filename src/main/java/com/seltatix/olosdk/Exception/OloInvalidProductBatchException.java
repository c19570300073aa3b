package com.seltatix.olosdk.Exception;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;

import app.order.ProductNotice;

import java.util.List;

/**
 * Thrown when the basket rejects a batch of products. Carries every notice of the reply; the
 * message is the notices' messages, one per line.
 */
public class OloInvalidProductBatchException extends DrabeLioException
{
    public List<ProductNotice> notices;

    public OloInvalidProductBatchException(List<ProductNotice> notices) {
        super(joinMessages(notices));
        this.notices = notices;
    }

    private static String joinMessages(List<ProductNotice> notices) {
        StringBuilder message = new StringBuilder();
        for (ProductNotice notice : notices) {
            if (message.length() > 0)
                message.append('\n');
            message.append(notice.message);
        }
        return message.toString();
    }
}
