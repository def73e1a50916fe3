package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CertificateManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.command.BaseCommandParam;
import com.amazon.fcl.impl.rpc.command.CertificateExchangeCommand;

import java.util.List;

/**
 * Routes certificate exchange requests to the selected device's command queue. Observer
 * registration goes to the same internal observer that the exchange command reports through.
 */
public final class CertificateManagerImpl implements CertificateManager
{
	private static final String TAG = "FCL_CertMgrImpl";

	@NonNull
	private final InternalInfoProvider mInternalInfoProvider;

	@NonNull
	private final InternalCertificateManagerObserver mInternalCertificateManagerObserver;

	public CertificateManagerImpl(
			@NonNull final InternalInfoProvider internalInfoProvider, 
			@NonNull final InternalCertificateManagerObserver internalCertificateManagerObserver
			)
	{
		mInternalCertificateManagerObserver = internalCertificateManagerObserver;
		mInternalInfoProvider = internalInfoProvider;
	}

	/**
	 * Registers an observer to listen for object notifications.
	 * 
	 * @param observer Observer listening for object callbacks.
	 */
	@Override
	public final void addObserver(
			@NonNull final CertificateManagerObserver observer) {
		mInternalCertificateManagerObserver.addObserver(observer);
	}

	/**
	 * Submits a certificate exchange command for the selected device.
	 *
	 * @param correlationId The correlationId used to identify the correspondent
	 *                      frank or fcl callbacks for this call
	 * @param dksCertificatePublicKeyList List of the DKS certificate's public key
	 * @return 0 if the command is submitted, 1003 if no device is selected,
	 * 1004 if the selected device is offline.
	 */
	@Override
	public final int exchangeCertificates(
			@NonNull final String correlationId,
			@NonNull final List<String> dksCertificatePublicKeyList) {

		// Starts at 1003 (no device selected), so both not-selected branches return it without
		// assigning. Only the offline branch and the submitted branch overwrite it.
		int resultCode = 1003;

		if (!mInternalInfoProvider.isDeviceSelected()) {
			ALog.w(TAG, correlationId + ":exchangeCertificates:DeviceNotSelected:Failed");
		} else {
			FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
			// A true isDeviceSelected() alone is not relied on here. A null device from
			// getSelectedFrankDevice() is reported the same way as no selection.
			if (frankDevice == null) {
				ALog.w(TAG, correlationId + ":exchangeCertificates:DeviceNotSelected:Failed");
			} else {

				// An offline device is refused with 1004 instead of being queued.
				if (!frankDevice.isDeviceOnline()) {
					ALog.w(TAG, correlationId + ":exchangeCertificates:SelectedDeviceOffline:FailedToExchangeCerts");
					resultCode = 1004;
				} else {

					final BaseCommandParam baseCommandParam = new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable());
					final CertificateExchangeCommand certificateExchangeCommand = new CertificateExchangeCommand(
							baseCommandParam, dksCertificatePublicKeyList,
							mInternalCertificateManagerObserver);

					// Submitting only queues the command. A 0 result means queued, and the
					// exchange outcome is delivered later to the observer passed into the command,
					// under the same correlationId.
					mInternalInfoProvider.getCommandQueueManager().submitCommand(certificateExchangeCommand);

					resultCode = 0;
					ALog.i(TAG, correlationId + ":exchangeCertificates:Command submitted to queue");

				}
			}
		}
		return resultCode;
	}

	/**
	 * Deregisters an observer from listening for object notifications.
	 * 
	 * @param observer Observer listening for object callbacks.
	 */
	@Override
	public final void removeObserver(
			@NonNull final CertificateManagerObserver observer) {
		mInternalCertificateManagerObserver.removeObserver(observer);
	}
}
