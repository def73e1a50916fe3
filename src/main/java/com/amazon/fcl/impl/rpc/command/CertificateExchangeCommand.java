/*
 * Carries a certificate exchange with a frank device. It stores a list of client certificate
 * strings and an observer. When the command runs, onCommandExecute passes them, with the
 * correlation id, to exchangeCertificates on the certificate exchange API of the active API set.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.CertificateManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

import java.util.List;

public class CertificateExchangeCommand extends BaseCommand {
    /**
     * The list reference is stored as given, not copied. Any change the caller makes to the list
     * before execution is what gets sent, and an empty list is forwarded unchanged.
     */
    private final @NonNull
    List<String> mClientCerts;
    private final @NonNull
    CertificateManager.CertificateManagerObserver mCertificateManagerObserver;

    public CertificateExchangeCommand(@NonNull BaseCommandParam baseCommandParam,
                                      @NonNull List<String> clientCerts,
                                      @NonNull CertificateManager.CertificateManagerObserver certificateManagerObserver) {
        super(baseCommandParam);
        this.mClientCerts = clientCerts;
        this.mCertificateManagerObserver = certificateManagerObserver;
    }

    @Override
    public @Command.CommandId
    int getCommandId() {
        // This is the fixed identifier for the certificate exchange command, distinct from the
        // other commands here.
        return 56;
    }

    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // The command reports the INDEPENDENT category.
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull ApiRoutingTable apiRoutingTable) {
        // Unlike the other commands in this package, this one logs nothing before dispatching to
        // the API.
        apiRoutingTable.getActiveApiSet().getCertificateExchangeApi().exchangeCertificates(getCorrelationId(), frankDevice,
                                                                mClientCerts, this.mCertificateManagerObserver);
    }
}
