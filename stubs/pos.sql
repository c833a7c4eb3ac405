-- Stand-in for the POS host's database: the tables and columns that the update client reads, with a few rows.
CREATE TABLE config_business_detail (Name VARCHAR(64) PRIMARY KEY, value VARCHAR(255));
INSERT INTO config_business_detail VALUES
  ('ABN', '51 824 753 556'), ('Name', 'Harbour Cafe'), ('Location', 'Sydney'), ('menu_import_FTP_folder', 'harbour');

CREATE TABLE system_current_info (Database_Revision INT);
INSERT INTO system_current_info VALUES (512);

CREATE TABLE config_system_property (evvifen_script_dir VARCHAR(255));
INSERT INTO config_system_property VALUES ('/tmp/evvifen-scripts/');

CREATE TABLE config_terminal (IPAddress VARCHAR(64), system_state VARCHAR(16), type VARCHAR(32));
INSERT INTO config_terminal VALUES
  ('127.0.0.1', 'ACTIVE', 'WaiterMate'), ('127.0.0.11', 'ACTIVE', 'WaiterMate'),
  ('127.0.0.12', 'INACTIVE', 'WaiterMate'), ('127.0.0.13', 'ACTIVE', 'Register');

CREATE TABLE config_printer (ip_address VARCHAR(64), system_state VARCHAR(16), print_device_type VARCHAR(32));
INSERT INTO config_printer VALUES
  ('127.0.0.21', 'ACTIVE', 'KTS_PRINTER'), ('127.0.0.22', 'INACTIVE', 'KTS_PRINTER'), ('127.0.0.23', 'ACTIVE', 'RECEIPT');
