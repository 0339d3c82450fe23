package com.belsanex.ganga.yj.usercenter;

import android.util.SparseArray;

/**
 * Parsed message-list entries by id.
 */
final class DecodedMessages extends SparseArray<Object> {
}
