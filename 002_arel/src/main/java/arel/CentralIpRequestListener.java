/*
 * Handles the reply to a central IP list request for the owning VideoCallController. On error or
 * an empty list it reports failure code 1; otherwise it records the request time, stores the IPs
 * in the controller and the registry, and connects to the central server.
 */
package arel;

import arel.registry.Registry;

class CentralIpRequestListener extends ItemListRequest {
    
    CentralIpRequestListener(VideoCallController controller){
        super();
        this.controller = controller;
    }

    @Override
    public void onRequestError(Exception ex) {
        try{
            ((VideoCallController)getOwner()).handleFailure(1);
        }catch(Exception e){};
    }

    @Override
    public void requestComplite(Response request) {
        try{
            VideoCallController cc = (VideoCallController)getOwner();
            // A reply whose list was not created stops here, so no time is recorded and no failure
            // is reported.
            if(!((ItemListRequest)request).isListCreated()) return;
            VideoCallController.centralIpRequestTime = System.currentTimeMillis();
            VideoCallController.setCentralIps(cc,getItems());
            // The list reaches the registry before the empty check below, so an empty result is
            // stored as well.
            Registry.getRegistry().stAvsCentralIp(VideoCallController.getCentralIps(cc));
            if(VideoCallController.getCentralIps(cc) == null || VideoCallController.getCentralIps(cc).isEmpty()){
                cc.handleFailure(1);
                return;
            }
            VideoCallController.connectToCentral(cc);
        }catch(Exception e){};
    }
    
    final VideoCallController controller;
}
