/*
 * Replacement for the Tencent COS SDK's delete request.
 */
package com.tencent.cos.model;

public class DeleteObjectRequest extends COSRequest {
}
